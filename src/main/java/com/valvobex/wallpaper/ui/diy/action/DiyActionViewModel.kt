/*
 * Builds the DIY action menu off the main thread when the view model is created and exposes it
 * read-only as LiveData. The list is a title followed by photo and video actions. Parallax and
 * gravity actions are added only when their remote config flags are on.
 */
package com.valvobex.wallpaper.ui.diy.action

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.transition.isRemoteConfigEnabled
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.data.model.Multiple
import com.valvobex.wallpaper.data.model.diy.DiyActionItem
import com.valvobex.wallpaper.data.model.diy.DiyActionTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiyActionViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableDiyList = MutableLiveData<List<Multiple>>()
    val diyList: LiveData<List<Multiple>> = mutableDiyList

    init {
        // Loading starts at construction, so observers see no value until the first build
        // finishes.
        fetchDiyList()
    }

    private fun fetchDiyList() {
        viewModelScope.launch {
            // The assignment runs back on viewModelScope's main dispatcher after withContext
            // returns, which setValue requires.
            mutableDiyList.value = getDiyActionList()
        }
    }

    /**
     * Strings and drawables are read from the application context, so no activity is held.
     */
    private suspend fun getDiyActionList(): List<Multiple> = withContext(Dispatchers.Default) {
        val context = getApplication<Application>()

        mutableListOf<Multiple>().apply {
            // The title always comes first.
            this += DiyActionTitle()

            this += DiyActionItem(
                1,
                context.getString(R.string.diy_action_item_photo),
                context.getDrawable(R.drawable.img_diy_action_photo),
                context.getDrawable(R.drawable.img_diy_action_photo_small)
            )
            this += DiyActionItem(
                2,
                context.getString(R.string.diy_action_item_video),
                context.getDrawable(R.drawable.img_diy_action_video),
                context.getDrawable(R.drawable.img_diy_action_video_small)
            )
            // Ids are not renumbered. With parallax off and gravity on, the list is title, 1, 2,
            // 4, and the list ranges from three to five entries.
            if ("diy_parallax_action".isRemoteConfigEnabled()) {
                this += DiyActionItem(
                    3,
                    context.getString(R.string.diy_action_item_parallax),
                    context.getDrawable(R.drawable.img_diy_action_parallax),
                    context.getDrawable(R.drawable.img_diy_action_parallax_small)
                )
            }
            if ("diy_gravity_action".isRemoteConfigEnabled()) {
                this += DiyActionItem(
                    4,
                    context.getString(R.string.diy_action_item_gravity),
                    context.getDrawable(R.drawable.img_diy_action_gravity),
                    context.getDrawable(R.drawable.img_diy_action_gravity_small)
                )
            }
        }
    }
}

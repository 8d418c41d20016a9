/*
 * Builds the DIY photo menu and publishes it as LiveData. The init block launches a coroutine in
 * viewModelScope, whose async child creates a one-item list: id 1, with the photo string and
 * drawable read from resources. The coroutine awaits that list and posts it to mutableBasics,
 * which observers read through the read-only basics.
 */
package com.valvobex.wallpaper.ui.diy.photo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.data.model.diy.PhotoItem
import com.valvobex.wallpaper.data.source.WallpapersRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.transition.getDrawableFromResource
import androidx.transition.getStringFromResource

class DiyPhotoViewModel(
    application: Application,
    val wallpapersRepository: WallpapersRepository
) : AndroidViewModel(application) {
    val mutableBasics = MutableLiveData<List<PhotoItem>>()
    val basics: LiveData<List<PhotoItem>> = mutableBasics

    init {
        viewModelScope.launch {
            val items = async {
                val list = mutableListOf<PhotoItem>()
                list.add(
                    PhotoItem(
                        1,
                        this@DiyPhotoViewModel.getStringFromResource(R.string.photo),
                        this@DiyPhotoViewModel.getDrawableFromResource(R.drawable.ic_diy_item_photo),
                    )
                )
                return@async list
            }
            // postValue hands the list to the main thread whatever dispatcher the coroutine runs
            // on; until then basics holds no value, and the work is cancelled with viewModelScope
            // if the view model is cleared first.
            mutableBasics.postValue(items.await())
        }
    }
}

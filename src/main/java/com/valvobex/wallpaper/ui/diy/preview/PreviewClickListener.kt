/*
 * Handles clicks on the preview screen, with one instance per button chosen by the clickId that
 * DiyPreviewActivity assigns: 0 for back, 1 for negative, 2 for positive, and anything else for
 * apply. Back and negative both log back_click and finish the activity. Save runs the view model's
 * cache save and, on success, passes source and wallpaper through ParamStore to
 * DiyCompleteActivity before finishing. Apply uses a remote config value to choose one of three
 * set-as dialogs, each given the wallpaper under "arguments_args".
 */
package com.valvobex.wallpaper.ui.diy.preview

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.diy.emptyDiyWallpaper
import com.valvobex.wallpaper.ui.diy.apply.DialogDiyWallpaperSetAsAbFragment
import com.valvobex.wallpaper.ui.diy.apply.DialogDiyWallpaperSetAsFragment
import com.valvobex.wallpaper.ui.diy.apply.DiyApplyDialogFragment
import com.valvobex.wallpaper.ui.diy.complete.DiyCompleteActivity
import com.valvobex.wallpaper.ui.diy.photo.DiyPhotoActivity
import analytics.Analytics as CommonUtils
import com.valvobex.wallpaper.misc.config.RemoteConfig
import androidx.lifecycle.viewModelScope
import holder.DataHolder as ParamStore
import kotlinx.coroutines.launch
import androidx.transition.startActivitySafely

class PreviewClickListener(private val activity: DiyPreviewActivity, private val clickId: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (clickId) {
            0 -> {
                CommonUtils.logEvent(activity.eventParams, "diy_preview", "back_click")
                activity.finish()
            }
            1 -> {
                CommonUtils.logEvent(activity.eventParams, "diy_preview", "back_click")
                activity.finish()
            }
            2 -> {

                // The callback acts only on success; a failed save leaves the preview open with no
                // further action here.
                activity.viewModel.viewModelScope.launch { activity.viewModel.saveWallpaperToCache { isSuccess ->
                    if (isSuccess) {
                        val wallpaper = activity.viewModel.wallpaper ?: emptyDiyWallpaper()
                        val source = activity.source
                        val intent = Intent(activity, DiyCompleteActivity::class.java)
                        // These are the same keys that DiyPreviewActivity.startActivity uses for
                        // source and wallpaper.
                        ParamStore.put(source, "source")
                        ParamStore.put(wallpaper, "diy_wallpaper")
                        activity.startActivitySafely(intent)
                        // The editor that opened this preview closes on this result.
                        activity.setResult(DiyPhotoActivity.RESULT_GO_HOME)
                        activity.finish()
                    }
                } }


                // launch returns without waiting, so this event is logged for every click whether
                // or not the save later succeeds.
                CommonUtils.logEvent(activity.eventParams, "diy_preview", "save_click")
            }
            else -> {
                // A value of "1" picks DialogDiyWallpaperSetAsFragment and "2" picks the Ab
                // variant; any other value, including an empty one, falls through to
                // DiyApplyDialogFragment.
                val wallpaperSetAsMode = RemoteConfig.getString("wallpaper_set_native")
                val wallpaperSetAsValue = wallpaperSetAsMode == "1"
                val tag = activity.TAG
                if (wallpaperSetAsValue) {
                    val wallpaper = activity.viewModel.wallpaper ?: emptyDiyWallpaper()
                    val fragment = DialogDiyWallpaperSetAsFragment()
                    fragment.arguments = bundleOf("arguments_args" to wallpaper)
                    // The dialog is shown through showIfAllowed using the activity's TAG.
                    AppHelpers.showIfAllowed(fragment, activity.supportFragmentManager, tag)
                } else if (wallpaperSetAsMode == "2") {
                    val wallpaper = activity.viewModel.wallpaper ?: emptyDiyWallpaper()
                    val fragment = DialogDiyWallpaperSetAsAbFragment()
                    fragment.arguments = bundleOf("arguments_args" to wallpaper)
                    AppHelpers.showIfAllowed(fragment, activity.supportFragmentManager, tag)
                } else {
                    val wallpaper = activity.viewModel.wallpaper ?: emptyDiyWallpaper()
                    val fragment = DiyApplyDialogFragment()
                    fragment.arguments = bundleOf("arguments_args" to wallpaper)
                    AppHelpers.showIfAllowed(fragment, activity.supportFragmentManager, tag)
                }
            }
        }
    }
}

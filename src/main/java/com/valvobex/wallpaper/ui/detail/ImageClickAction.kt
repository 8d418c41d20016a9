/*
 * Handles an image tap by either downloading at once or showing the download fragment.
 */
package com.valvobex.wallpaper.ui.detail

import android.widget.ImageView
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

internal class ImageClickAction(
    private val activity: WallpaperDetailTestActivity,
) : (ImageView) -> Unit {
     override fun invoke(it: ImageView) {
         with(activity) {
             // Downloads directly when isDownloadEnabled is false, when it is true and the item is
             // unlocked, or when remove-ads was purchased; otherwise the download fragment is
             // shown.
             if (unlocked && isDownloadEnabled || !isDownloadEnabled || SubscribeManager.isRemoveAdsPurchased()) {
                 detailViewModel.download(context, false)
             } else {
                 showDownloadFragment()
             }
         }
     }
}

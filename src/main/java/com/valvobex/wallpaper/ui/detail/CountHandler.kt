/*
 * Copies a like count into the count label and the like view model.
 */
package com.valvobex.wallpaper.ui.detail

internal class CountHandler(private val activity: WallpaperDetailTestActivity) : (Int?) -> Unit {

    override fun invoke(count: Int?) {
        activity.binding.tvLikeCount.text = count.toString()
        // A null count throws here, after the label already reads "null".
        activity.getLikeViewModel().likeCount.update(count!!)
    }
}

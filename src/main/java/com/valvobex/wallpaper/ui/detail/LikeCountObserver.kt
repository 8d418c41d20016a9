package com.valvobex.wallpaper.ui.detail

/**
 * Copies each emitted like count to the page's count label, then into detailViewModel.likeCount.
 */
internal class LikeCountObserver(
    private val activity: WallpaperDetailActivity
) : (Int?) -> Unit {
    override fun invoke(likeCount: Int?) {
        activity.binding.tvLikeCount.text = likeCount.toString()
        // A null count throws here.
        activity.detailViewModel.likeCount.value = likeCount!!
    }
}

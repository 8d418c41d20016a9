package com.valvobex.wallpaper.ui.detail

/**
 * Defers the failure toast through runIfAlive instead of showing it at once.
 */
internal class LikeFailedAction(private val activity: WallpaperDetailTestActivity) : () -> Unit {

    override fun invoke() {
        val runnable = LikeFailedToast(activity)
        activity.runIfAlive(runnable)
    }
}

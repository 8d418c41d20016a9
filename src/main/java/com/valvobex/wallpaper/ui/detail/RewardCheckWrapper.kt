package com.valvobex.wallpaper.ui.detail

/**
 * Runs the reward check through runSafely.
 */
internal class RewardCheckWrapper(private val activity: WallpaperDetailTestActivity) : () -> Unit {

    override fun invoke() {
        val runnable = RewardCheckAction(activity)
        activity.runSafely(runnable)
    }
}

package com.valvobex.wallpaper.ui.detail

/**
 * Runs the reward check through runIfAlive.
 */
internal class RewardCheckWrapper(private val activity: WallpaperDetailTestActivity) : () -> Unit {

    override fun invoke() {
        val runnable = RewardCheckAction(activity)
        activity.runIfAlive(runnable)
    }
}

package com.valvobex.wallpaper.ui.detail

/**
 * Receives the ad result and passes it through runIfAlive.
 */
internal class RewardResultHandler(private val activity: WallpaperDetailTestActivity) :
    (Boolean) -> Unit {

    override fun invoke(rewardEarned: Boolean) {
        val runnable = RewardResultAction(rewardEarned, activity)
        activity.runIfAlive(runnable)
    }
}

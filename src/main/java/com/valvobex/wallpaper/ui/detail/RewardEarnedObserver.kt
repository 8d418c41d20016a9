package com.valvobex.wallpaper.ui.detail

/**
 * Passes each reward result into a RewardEarnedAction that runs through the activity's runIfAlive.
 */
internal class RewardEarnedObserver(
    private val activity: WallpaperDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(rewardEarned: Boolean) {
        activity.runIfAlive(RewardEarnedAction(rewardEarned, activity))
    }
}

package com.valvobex.wallpaper.ui.detail

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import androidx.transition.showToast

/**
 * Runs after the ad finishes. rewardEarned chooses between showing the reward or the cancel
 * message.
 */
internal class RewardEarnedAction(
    private val rewardEarned: Boolean,
    private val activity: WallpaperDetailActivity
) : () -> Unit {
    override fun invoke() {
        if (rewardEarned) {
            activity.likedViewModel.changeLockLikedWallpaper(RewardLikeCallback(activity))
        } else {
            activity.showToast(R.string.liked_canceled)
        }
        // This runs on both branches, so the like ad's flags are always reset once the outcome is handled.
        activity.likedViewModel.resetFlags()
    }
}

/*
 * Acts on a rewarded-ad result. An earned reward changes the locked like and passes
 * RewardResultUpdate as the callback; a missed reward shows a canceled toast.
 */
package com.valvobex.wallpaper.ui.detail

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import androidx.transition.showToast

internal class RewardResultAction(
    private val rewardEarned: Boolean,
    private val activity: WallpaperDetailTestActivity
) : () -> Unit {

    override fun invoke() {
        if (rewardEarned) {
            val runnable = RewardResultUpdate(activity)
            // RewardResultUpdate receives the new state and updates the screen.
            activity.getLikedViewModel().changeLockLikedWallpaper(runnable)
        } else {
            // No reward means no like change, only the canceled toast.
            activity.showToast(R.string.liked_canceled)
        }
        // Runs after the like is changed, on both branches.
        activity.getLikedViewModel().resetFlags()
    }
}

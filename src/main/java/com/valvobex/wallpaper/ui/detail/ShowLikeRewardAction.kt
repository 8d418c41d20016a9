package com.valvobex.wallpaper.ui.detail

import ads.AdManager
import androidx.lifecycle.Lifecycle
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

/**
 * Offers the like reward through [AdManager] when not subscribed, resumed and connected; when it
 * isn't shown, the like ad's flags are reset.
 */
internal class ShowLikeRewardAction(
    private val activity: WallpaperDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.runIfAlive {
            // All four checks must hold. The reward check comes last, so it runs only when the
            // others pass.
            val shouldShow = !SubscribeManager.isRemoveAdsPurchased() &&
                activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                NetworkUtils.isConnected(activity.applicationContext) &&
                AdManager.shouldShowReward(activity, "wallpaper_like_reward")
            if (!shouldShow) {
                // The like no longer waits whenever the reward is not shown.
                activity.likedViewModel.resetFlags()
            }
        }
    }
}

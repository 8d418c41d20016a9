/*
 * Decides whether a rewarded ad can be shown for a like. When it can't, the liked view model's
 * flags are reset.
 */
package com.valvobex.wallpaper.ui.detail

import ads.AdManager
import androidx.lifecycle.Lifecycle
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

internal class RewardCheckAction(private val activity: WallpaperDetailTestActivity) : () -> Unit {

    override fun invoke() {
        // The checks short-circuit in order, so showRewardedAd is called only when there is no
        // remove-ads purchase, the activity is at least RESUMED and the network is up; its result
        // counts too.
        val showReward = !SubscribeManager.isRemoveAdsPurchased() &&
                activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                NetworkUtils.isNetworkAvailable(activity.applicationContext) &&
                AdManager.showRewardedAd(activity, "wallpaper_like_reward")

        if (!showReward) {
            // For example, when offline the ad is never requested and the flags are reset.
            activity.getLikedViewModel().resetFlags()
        }
    }
}

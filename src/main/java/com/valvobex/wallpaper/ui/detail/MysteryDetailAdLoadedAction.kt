package com.valvobex.wallpaper.ui.detail

import com.valvobex.wallpaper.misc.ad.InterstitialAdManager
import com.valvobex.wallpaper.misc.ad.SubscriptionGatedAd

/**
 * Runs once the ad is loaded: when the view model is waiting for it, hands the ad to
 * [SubscriptionGatedAd.canShowFor] and clears the pending flag.
 */
internal class MysteryDetailAdLoadedAction(
    private val activity: WallpaperDetailActivity
) : () -> Unit {

    override fun invoke() {
        // Acts only when a coin check is pending for a mystery unlock. A load with nothing waiting
        // does nothing.
        if (activity.viewModel.hasMysteryAndUnlock() && activity.viewModel.coinCheckPending) {
            SubscriptionGatedAd.canShowFor(InterstitialAdManager, activity)
            // Cleared after the call so a later load does not run it again.
            activity.viewModel.coinCheckPending = false
        }
    }
}

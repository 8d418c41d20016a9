/*
 * Reacts to reward-ad events for LuckyActivity. Load results update the spin button only while the
 * view model's awaitLucky flag is set. Showing an ad clears that flag, so later loads leave the
 * button alone. All UI work is deferred through runWhenResumed.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import ads.AdConfig2
import com.valvobex.wallpaper.misc.ad.RewardAdListener

internal class LuckyRewardAdListener(private val activity: LuckyActivity) : RewardAdListener() {
    override fun onAdClosed(oid: String) {
        activity.runWhenResumed(LuckyActivityOnAdClosedBlock(activity, this))
    }

    override fun onAdLoadError(oid: String, errorMsg: String) {
        super.onAdLoadError(oid, errorMsg)
        if (!activity.viewModel.awaitLucky) return
        activity.runWhenResumed {
            activity.updateSpinState(false)
        }
    }

    override fun onAdLoaded(oid: String) {
        if (!activity.viewModel.awaitLucky) return
        activity.runWhenResumed {
            activity.updateSpinState(true)
        }
    }

    override fun onAdShown(oid: String, adId: AdConfig2) {
        super.onAdShown(oid, adId)
        activity.viewModel.awaitLucky = false
    }
}

/*
 * Reward ad listener for the mystery unlock on the detail screen. Load and close events are
 * forwarded to the activity through runIfAlive, and a reward clears the view model's
 * coinCheckPending flag. A later failure reports a failed mystery unlock only while a mystery
 * unlock exists and that flag is still set.
 */
package com.valvobex.wallpaper.ui.detail

import ads.AdConfig2
import com.valvobex.wallpaper.misc.ad.RewardAdListener

class MysteryDetailAdListener(
    val activity: WallpaperDetailActivity,
) : RewardAdListener() {
    override fun onAdClosed(oid: String) {
        activity.runIfAlive(MysteryDetailAdClosedAction(this, activity))
    }

    override fun onAdFailed(oid: String, errorMsg: String) {
        super.onAdFailed(oid, errorMsg)
        if (activity.viewModel.hasMysteryAndUnlock() && activity.viewModel.coinCheckPending) {
            activity.onMysteryUnlockFailed()
        }
    }

    override fun onAdLoaded(oid: String) {
        activity.runIfAlive(MysteryDetailAdLoadedAction(activity))
    }

    override fun onAdRewarded(oid: String, adId: AdConfig2) {
        super.onAdRewarded(oid, adId)
        activity.viewModel.coinCheckPending = false
    }
}

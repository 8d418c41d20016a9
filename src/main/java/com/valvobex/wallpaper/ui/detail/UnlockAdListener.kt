/*
 * Serves as both the click action and the ad listener. invoke marks a tap as pending and then
 * shows or loads the ad. The ad callbacks check pending and rewarded, and they act only through
 * runIfAlive on the activity.
 */
package com.valvobex.wallpaper.ui.detail

import ads.AdManager
import com.valvobex.wallpaper.misc.ad.RewardAdListener
import com.valvobex.wallpaper.ui.base.BaseActivity

/**
 * A rewarded unlock of the detail pages (the ad-count lock's "unlock" ad, page "b"'s gift ad): a
 * tap shows the ad [oid], or loads it and shows it once loaded; a rewarded close runs [onRewarded].
 */
class UnlockAdListener(
    private val activity: BaseActivity<*>,
    private val oid: String,
    private val onRewarded: () -> Unit
) : RewardAdListener(), (Any) -> Unit {
    private var pending = false

    override fun invoke(tap: Any) {
        pending = true
        if (AdManager.isAdReady(oid)) {
            AdManager.showAd(activity, oid)
        } else {
            AdManager.loadAd(activity, oid)
        }
    }

    override fun onAdShowed(oid: String) {
        super.onAdShowed(oid)
        // The tap is served: the reload that follows the show waits for the next tap.
        pending = false
    }

    override fun onAdLoaded(oid: String) {
        // A load that no tap asked for never shows the ad, because pending is set only by invoke
        // and cleared once an ad is shown.
        activity.runIfAlive { if (pending) AdManager.showAd(activity, oid) }
    }

    override fun onAdClosed(oid: String) {
        // rewarded is inherited from RewardAdListener.
        activity.runIfAlive { if (rewarded) onRewarded() }
    }
}

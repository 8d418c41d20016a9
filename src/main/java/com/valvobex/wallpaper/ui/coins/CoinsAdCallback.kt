/*
 * Tears down the detail-enter interstitial around other ads: a failed ad destroys the listed ad
 * whose oid is "detail_enter_i", and a shown ad destroys DetailEnterAd, then re-checks it on the
 * top activity.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.activity.ComponentActivity
import com.valvobex.wallpaper.misc.ad.DetailEnterInterAd as DetailEnterAd
import com.valvobex.wallpaper.ActivityTracker
import ads.AdManager
import app.ad.AdCallback2 as AdCallback

class CoinsAdCallback : AdCallback() {

    override fun onAdFailed(oid: String, errorMsg: String) {
        super.onAdFailed(oid, errorMsg)
        AdManager.list.find { it.getOid() == "detail_enter_i" }?.destroy()
    }

    override fun onAdShown(oid: String) {
        DetailEnterAd.destroy()
        // Skip the re-check while an ad activity is open.
        if (ActivityTracker.hasAdActivity()) {
            return
        }
        val activity = ActivityTracker.getTopActivity()
        if (activity is ComponentActivity) {
            DetailEnterAd.checkCanShow(activity, false)
        }
    }
}

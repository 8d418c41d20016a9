/*
 * Gates an ad placement on purchase state. show(activity) returns false without showing once
 * remove-ads is bought. The ComponentActivity overload also requires checkCanShow to pass, which
 * adds lifecycle, network and readiness checks. The aliases and companion functions only forward
 * to these two paths.
 */
package com.valvobex.wallpaper.misc.ad

import ads.AdManager
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

abstract class SubscriptionGatedAd(
    adId: String
) : AdPlacement(adId) {

    private val enabled = true

    final override fun show(activity: Activity): Boolean {
        // With enabled true, a remove-ads purchase returns false before super.show runs; a
        // subclass that overrides isEnabled to false skips this purchase check.
        if (isEnabled() && SubscribeManager.isRemoveAdsPurchased()) return false
        return super.show(activity)
    }

    open fun isEnabled(): Boolean = enabled

    /** Shows the ad only when [checkCanShow] allows it. */
    fun show(activity: ComponentActivity, binSafe: Boolean) = checkCanShow(activity, binSafe) && show(activity)
    fun showAd(activity: ComponentActivity, binSafe: Boolean) = show(activity, binSafe)
    fun showIfAllowed(activity: ComponentActivity, binSafe: Boolean) = show(activity, binSafe)
    fun canShowFor(activity: Activity) = show(activity)

    /**
     * Each check returns false on failure, and readiness is asked last. When binSafe is true, the
     * activity must be at least RESUMED.
     */
    open fun checkCanShow(activity: ComponentActivity, binSafe: Boolean = true): Boolean {
        if (isEnabled() && SubscribeManager.isRemoveAdsPurchased()) {
            return false
        }
        if (binSafe && !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return false
        }
        if (!NetworkUtils.isNetworkAvailable(activity.applicationContext)) {
            return false
        }

        return AdManager.isAdReady(activity, adId)
    }

    companion object {
        /** Shows [ad] through its purchase check. */
        fun show(ad: SubscriptionGatedAd, activity: Activity) = ad.show(activity)
        fun canShowFor(ad: SubscriptionGatedAd, activity: Activity) = ad.show(activity)
    }
}

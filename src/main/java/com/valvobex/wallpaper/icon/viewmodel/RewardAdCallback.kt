package com.valvobex.wallpaper.icon.viewmodel

import app.ad.AdCallback2
import ads.AdConfig2
import ads.AdManager
import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.ad.EffectGridUtils as AdPlacement3
import com.valvobex.wallpaper.misc.ad.SubscriptionGatedAd

/**
 * Reports whether a reward was earned through callback, once on load error or on close, then
 * reloads the coins reward ad.
 */
class RewardAdCallback(activity: Activity, private val callback: (Boolean) -> Unit) : AdCallback2() {
    private var rewarded = false
    private val context: Context = activity

    override fun onAdLoadRequested(oid: String) {
        if (context is ComponentActivity) {
            SubscriptionGatedAd.canShowFor(AdPlacement3, context)
        }
    }

    override fun onAdOpened(oid: String, adId: AdConfig2) {
        super.onAdOpened(oid, adId)
    }

    /**
     * A failed load reports the current flag, which stays false unless a reward already arrived.
     */
    override fun onAdLoadError(oid: String, errorMsg: String) {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
        callback(rewarded)
        // This request is over: the callback goes before the reload, so the reloaded ad is not played.
        AdManager.removeListener(oid, this)
        for (adLoader in AdManager.loaders) {
            if (adLoader.getOid() == "ad_coins_reward") {
                adLoader.load()
                break
            }
        }
    }

    /**
     * Only sets the flag; the callback waits for onAdClosed so the caller hears once, after the ad
     * is gone.
     */
    override fun onAdRewarded(oid: String, adId: AdConfig2) {
        super.onAdRewarded(oid, adId)
        rewarded = true
    }

    override fun onAdClosed(oid: String) {
        callback(rewarded)
        // Reload the reward ad for the next request
        // This request is over: the callback goes before the reload, so the reloaded ad is not played.
        AdManager.removeListener(oid, this)
        for (adLoader in AdManager.loaders) {
            if (adLoader.getOid() == "ad_coins_reward") {
                adLoader.load()
                break
            }
        }
    }

}

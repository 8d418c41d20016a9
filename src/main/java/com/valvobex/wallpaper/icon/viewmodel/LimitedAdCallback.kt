package com.valvobex.wallpaper.icon.viewmodel

import app.ad.AdCallback2
import ads.AdConfig2
import ads.AdManager
import android.content.Context
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.ad.EffectGridUtils as AdPlacement3
import com.valvobex.wallpaper.misc.ad.SubscriptionGatedAd
import kotlinx.coroutines.launch

/**
 * Reward callback for limited icons; result handling runs in the view model scope so it stops when
 * that view model is cleared.
 */
class LimitedAdCallback(activity: FragmentActivity, val viewModel: ChangeIconViewModel) :
    AdCallback2() {
    internal var rewarded = false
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
     * Error handling is launched, so the coins reward reload below starts before it has finished.
     */
    override fun onAdLoadError(oid: String, errorMsg: String) {
        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
        viewModel.viewModelScope.launch {
            handleLimitedAdLoadError(viewModel, this@LimitedAdCallback)
        }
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
     * Recorded here and read by the close handler through this callback instance.
     */
    override fun onAdRewarded(oid: String, adId: AdConfig2) {
        super.onAdRewarded(oid, adId)
        rewarded = true
    }

    /**
     * The closed handler is handed this callback so it can read whether a reward was earned.
     */
    override fun onAdClosed(oid: String) {
        viewModel.viewModelScope.launch {
            handleLimitedAdClosed(viewModel, this@LimitedAdCallback)
        }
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

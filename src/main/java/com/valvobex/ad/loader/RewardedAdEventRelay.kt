/*
 * Translates AppLovin rewarded ad events into this package's callbacks, with mode choosing the
 * target. In mode 0 the relay is attached to a MaxRewardedAd while it loads. Its load result goes
 * to the AdLoadController, and its display, hide and reward events go to that controller's
 * CacheListener, keyed by adUnitId and adConfig. In mode 1 only display, hide and reward events
 * are handled, keyed by the CachedAd's oid and adId, and load events do nothing. Both a failed
 * display and a hide end in onAdClosed.
 */
package com.valvobex.ad.loader

import androidx.transition.g0_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.bumptech.glide.load.resource.bitmap.b0_2

/**
 * Relays AppLovin rewarded ad events. Mode 0 reports a [MaxRewardedAd] to its [AdLoadController];
 * mode 1 reports the display events of a loaded [CachedAd] to an [CacheListener].
 */
internal class RewardedAdEventRelay private constructor(
    private val mode: Int,
    private val source: Any,
    private val listener: Any
) : MaxRewardedAdListener {

    /**
     * The casts in every callback depend on this pairing: in mode 0 source is the ad being loaded
     * and listener is its controller.
     */
    constructor(ad: MaxRewardedAd, loader: AdLoadController) : this(0, ad, loader)
    /**
     * Mode 1 is used once the ad is wrapped in an CachedAd, so the caller supplies the callback
     * directly.
     */
    constructor(model: CachedAd, listener: CacheListener) : this(1, model, listener)

    /**
     * Clicks, video start and video completion are not relayed in either mode.
     */
    override fun onAdClicked(maxAd: MaxAd) = Unit

    /**
     * Reported as onAdClosed, the same call onAdHidden makes, so the error reaches only the log.
     */
    override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) {
        when (mode) {
            0 -> {
                val loader = listener as AdLoadController
                if (g0_2.c) {
                    b0_2.warn("${loader.adUnitId} ${AppHelpers.adFormatName(loader.adConfig.format)} priority ${loader.adConfig.priority} onAdFailedToShowFullScreenContent $error")
                }
                (loader.listener as CacheListener).onAdClosed(loader.adUnitId)
            }

            else -> {
                val model = source as CachedAd
                if (g0_2.c) {
                    b0_2.warn("${model.oid}  ${AppHelpers.adFormatName(model.adId.format)} priority ${model.adId.priority} onAdFailedToShowFullScreenContent $error")
                }
                (listener as CacheListener).onAdClosed(model.oid)
            }
        }
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        when (mode) {
            0 -> {
                val loader = listener as AdLoadController
                if (g0_2.c) {
                    b0_2.debug("${loader.adUnitId} ${AppHelpers.adFormatName(loader.adConfig.format)} priority ${loader.adConfig.priority} onAdOpened")
                }
                (loader.listener as CacheListener).onAdOpened(loader.adUnitId, loader.adConfig)
            }

            else -> {
                val model = source as CachedAd
                if (g0_2.c) {
                    b0_2.debug("${model.oid} ${AppHelpers.adFormatName(model.adId.format)} priority ${model.adId.priority} onAdOpened")
                }
                (listener as CacheListener).onAdOpened(model.oid, model.adId)
            }
        }
    }

    override fun onAdHidden(maxAd: MaxAd) {
        when (mode) {
            0 -> {
                val loader = listener as AdLoadController
                if (g0_2.c) {
                    b0_2.debug("${loader.adUnitId} ${AppHelpers.adFormatName(loader.adConfig.format)} priority ${loader.adConfig.priority} onAdClosed")
                }
                (loader.listener as CacheListener).onAdClosed(loader.adUnitId)
            }

            else -> {
                val model = source as CachedAd
                if (g0_2.c) {
                    b0_2.debug("${model.oid} ${AppHelpers.adFormatName(model.adId.format)} priority ${model.adId.priority} onAdClosed")
                }
                (listener as CacheListener).onAdClosed(model.oid)
            }
        }
    }

    /**
     * Only mode 0 reacts, sending the error text and its load failure info to the controller,
     * joined by a newline.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        when (mode) {
            0 -> {
                val failureInfo = error.adLoadFailureInfo
                (listener as AdLoadController).reportLoadError("$error\n$failureInfo")
            }
        }
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        when (mode) {
            0 -> {
                val ad = source as MaxRewardedAd
                // A load event for an ad that is not ready is not forwarded, so from this path the
                // controller neither caches it nor clears its pending entry.
                if (ad.isReady) {
                    (listener as AdLoadController).handleLoadedAd(ad)
                }
            }
        }
    }

    override fun onRewardedVideoCompleted(maxAd: MaxAd) = Unit

    override fun onRewardedVideoStarted(maxAd: MaxAd) = Unit

    /**
     * In mode 0 the reward is keyed by the controller's unit and config; in mode 1 it is keyed by
     * the model's oid and adId.
     */
    override fun onUserRewarded(maxAd: MaxAd, reward: MaxReward) {
        when (mode) {
            0 -> {
                val loader = listener as AdLoadController
                if (g0_2.c) {
                    b0_2.debug("${loader.adUnitId} ${AppHelpers.adFormatName(loader.adConfig.format)} priority ${loader.adConfig.priority} onUserEarnedReward")
                }
                (loader.listener as CacheListener).onUserEarnedReward(loader.adUnitId, loader.adConfig)
            }

            else -> {
                val model = source as CachedAd
                if (g0_2.c) {
                    b0_2.debug("${model.oid} ${AppHelpers.adFormatName(model.adId.format)} priority ${model.adId.priority} onUserEarnedReward")
                }
                (listener as CacheListener).onUserEarnedReward(model.oid, model.adId)
            }
        }
    }
}

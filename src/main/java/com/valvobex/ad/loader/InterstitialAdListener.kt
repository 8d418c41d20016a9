/*
 * Routes AppLovin MAX interstitial callbacks to one of two targets fixed when the listener is
 * built. For kind 0, a successful load is passed to the AdLoadController only when the ad reports
 * isReady, and a failed load is reported to it with the error text. Display, hide and display
 * failure go to the controller's listener, cast to CacheListener and keyed by adUnitId. For other
 * kinds, load callbacks are ignored and those three events go to the CacheListener keyed by
 * CachedAd.oid. Logging happens only when g0_2.c is true.
 */
package com.valvobex.ad.loader

import androidx.transition.g0_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.bumptech.glide.load.resource.bitmap.b0_2

/**
 * Interstitial callbacks: [kind] 0 wraps a loading [MaxInterstitialAd] and its [AdLoadController],
 * any other value a [CachedAd] and its [CacheListener].
 */
class InterstitialAdListener private constructor(val kind: Int, val first: Any, val second: Any) : MaxAdListener {

    /**
     * Each secondary constructor pins kind to its argument types, so the casts in every callback
     * match the stored pair; the private primary constructor keeps other combinations from being
     * built.
     */
    constructor(ad: MaxInterstitialAd, loader: AdLoadController) : this(0, ad, loader)
    constructor(ad: CachedAd, listener: CacheListener) : this(1, ad, listener)

    override fun onAdLoaded(ad: MaxAd) {
        when (kind) {
            0 -> {
                // When isReady is false, nothing is forwarded and no error is reported, so the
                // controller gets no result for that load event.
                if ((first as MaxInterstitialAd).isReady) {
                    (second as AdLoadController).handleLoadedAd(first as MaxInterstitialAd)
                }
            }
            else -> {}
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        when (kind) {
            0 -> {
                if (g0_2.c) {
                    val taggedView = second as AdLoadController
                    // Each log line names the unit, the format name from AppHelpers and the
                    // priority, built only when logging is on.
                    b0_2.debug("${taggedView.adUnitId} ${AppHelpers.adFormatName(taggedView.adConfig.format)} priority ${taggedView.adConfig.priority} onAdOpened")
                }
                // This bare cast smart-casts second for the next line; the controller's listener
                // must itself be a CacheListener, or a ClassCastException is thrown.
                second as AdLoadController
                (second.listener as CacheListener).onAdShown(second.adUnitId, second.adConfig)
            }
            else -> {
                if (g0_2.c) {
                    val taggedView = first as CachedAd
                    b0_2.debug("${taggedView.oid} ${AppHelpers.adFormatName(taggedView.adId.format)} priority ${taggedView.adId.priority} onAdOpened")
                }
                (second as CacheListener).onAdShown((first as CachedAd).oid, (first as CachedAd).adId)
            }
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        when (kind) {
            0 -> {
                if (g0_2.c) {
                    val taggedView = second as AdLoadController
                    b0_2.debug("${taggedView.adUnitId} ${AppHelpers.adFormatName(taggedView.adConfig.format)} priority ${taggedView.adConfig.priority} onAdClosed")
                }
                second as AdLoadController
                (second.listener as CacheListener).onAdDismissed(second.adUnitId)
            }
            else -> {
                if (g0_2.c) {
                    val taggedView = first as CachedAd
                    b0_2.debug("${taggedView.oid} ${AppHelpers.adFormatName(taggedView.adId.format)} priority ${taggedView.adId.priority} onAdClosed")
                }
                (second as CacheListener).onAdDismissed((first as CachedAd).oid)
            }
        }
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        when (kind) {
            // The report joins MaxError's toString and its load failure info on two lines; other
            // kinds drop load failures.
            0 -> (second as AdLoadController).reportLoadError(error.toString() + "\n" + error.getAdLoadFailureInfo())
            else -> {}
        }
    }

    /**
     * Clicks trigger nothing for either kind.
     */
    override fun onAdClicked(ad: MaxAd) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    /**
     * A failure to show is reported through onAdDismissed, the same as a close, so listeners
     * cannot tell the two apart.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        when (kind) {
            0 -> {
                if (g0_2.c) {
                    val taggedView = second as AdLoadController
                    b0_2.warn("${taggedView.adUnitId} ${AppHelpers.adFormatName(taggedView.adConfig.format)} priority ${taggedView.adConfig.priority} onAdFailedToShowFullScreenContent " + error)
                }
                second as AdLoadController
                (second.listener as CacheListener).onAdDismissed(second.adUnitId)
            }
            else -> {
                if (g0_2.c) {
                    val taggedView = first as CachedAd
                    // Failures log at warn level instead of debug.
                    b0_2.warn("${taggedView.oid}  ${AppHelpers.adFormatName(taggedView.adId.format)} priority ${taggedView.adId.priority} onAdFailedToShowFullScreenContent " + error)
                }
                (second as CacheListener).onAdDismissed((first as CachedAd).oid)
            }
        }
    }
}

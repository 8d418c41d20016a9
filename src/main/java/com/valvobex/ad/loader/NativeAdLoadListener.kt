/*
 * Handles one native ad load from a MaxNativeAdLoader and passes the result to an
 * AdLoadController. On success it wraps the view, loader, ad and the controller's unit id and
 * config into a MaxAdHolder, then registers a revenue listener for that ad. Both callbacks detach
 * this listener from the loader first, so this instance handles at most one result.
 */
package com.valvobex.ad.loader

import ads.MaxAdHolder
import androidx.transition.g0_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.bumptech.glide.load.resource.bitmap.b0_2

class NativeAdLoadListener(
    val loader: MaxNativeAdLoader,
    val callback: AdLoadController
) : MaxNativeAdListener() {

    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        loader.setNativeAdListener(null)
        val callback = callback
        // A null view counts as a failure even though an ad arrived, and no revenue listener is
        // set in that case.
        if (nativeAdView == null) {
            callback.reportLoadError("nativeAdView is null!")
            return
        }
        callback.handleLoadedAd(
            MaxAdHolder(
                nativeAdView = nativeAdView,
                nativeAdLoader = loader,
                ad = ad,
                oid = callback.adUnitId,
                adId = callback.adConfig
            )
        )
        // TaggedListener with tag 0 keeps this ad, so revenue events report this ad rather than
        // the ad argument of the revenue callback.
        loader.setRevenueListener(TaggedListener(ad, 0))
        if (g0_2.c) {
            b0_2.info("${callback.adUnitId} ${AppHelpers.adFormatName(callback.adConfig.format)} MAX native onAdLoaded")
        }
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        loader.setNativeAdListener(null)
        // A null message is reported as an empty string.
        callback.reportLoadError(error.message ?: "")
    }
}

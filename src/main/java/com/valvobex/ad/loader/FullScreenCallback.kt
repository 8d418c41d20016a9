/*
 * Forwards a Google full-screen ad's show, dismiss and show-failure events to a CacheListener,
 * keyed by the CachedAd's oid; a failed show is reported as onAdClosed, the same as a dismissal,
 * and only onAdOpened also passes the ad's config.
 */
package com.valvobex.ad.loader

import androidx.transition.g0_2
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Adapts the SDK full-screen events to CacheListener for a single loaded ad.
 */
internal class FullScreenCallback(
        private val adModel: CachedAd,
        private val listener: CacheListener
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        if (g0_2.c) {
            b0_2.debug("${adModel.oid} ${AppHelpers.adFormatName(adModel.adId.format)} priority ${adModel.adId.priority} onAdClosed")
        }
        listener.onAdClosed(adModel.oid)
    }

    /**
     * The error only appears in the log, so the listener sees the same call as a normal close.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        if (g0_2.c) {
            b0_2.warn("${adModel.oid}  ${AppHelpers.adFormatName(adModel.adId.format)} priority ${adModel.adId.priority} onAdFailedToShowFullScreenContent $error")
        }
        listener.onAdClosed(adModel.oid)
    }

    override fun onAdShowedFullScreenContent() {
        if (g0_2.c) {
            b0_2.debug("${adModel.oid} ${AppHelpers.adFormatName(adModel.adId.format)} priority ${adModel.adId.priority} onAdOpened")
        }
        listener.onAdOpened(adModel.oid, adModel.adId)
    }

}

package com.valvobex.ad.loader

import androidx.transition.g0_2
import com.bumptech.glide.g_2
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Adapts the SDK full-screen events to AdEventCallback for a single loaded ad.
 */
internal class FullScreenCallback(
        private val adModel: AdModel,
        private val listener: AdEventCallback
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        if (g0_2.c) {
            b0_2.f("${adModel.adUnitId} ${g_2.G(adModel.adConfig.adType)} priority ${adModel.adConfig.priority} onAdClosed")
        }
        listener.onAdClosed(adModel.adUnitId)
    }

    /**
     * A failed show is reported as a close, so the caller always receives one terminal event and
     * can free or replace the ad.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        if (g0_2.c) {
            b0_2.g("${adModel.adUnitId}  ${g_2.G(adModel.adConfig.adType)} priority ${adModel.adConfig.priority} onAdFailedToShowFullScreenContent $error")
        }
        listener.onAdClosed(adModel.adUnitId)
    }

    /**
     * This forwards the adConfig along with the id, because opened and reward events carry the
     * config but close events only carry the id.
     */
    override fun onAdShowedFullScreenContent() {
        if (g0_2.c) {
            b0_2.f("${adModel.adUnitId} ${g_2.G(adModel.adConfig.adType)} priority ${adModel.adConfig.priority} onAdOpened")
        }
        listener.onAdOpened(adModel.adUnitId, adModel.adConfig)
    }

}

/*
 * Interstitial ad built on BaseFullscreenAd. It supplies an InterstitialAdInternal, and adConfig
 * defaults to a new AdConfig2.
 */
package com.vungle.ads

import android.content.Context

class InterstitialAd2 constructor(
    context: Context,
    placementId: String, adConfig: AdConfig2 = AdConfig2()
) : BaseFullscreenAd(context, placementId, adConfig) {

    override fun constructAdInternal(context: Context): InterstitialAdInternal {
        return InterstitialAdInternal(context)
    }
}

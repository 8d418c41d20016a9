/*
 * Declares native placement coins_center_native, requested through AdManager with
 * BannerNativeAdTemplate instead of the inherited loader lookup.
 */
package com.valvobex.wallpaper.misc.ad

import ads.AdManager

object CoinsCenterNativeAd : BaseNativeAd("coins_center_native") {
    override fun requestAd() {
        // Skips loading while this placement already holds an ad, so repeated calls do not stack
        // requests.
        if (!AdManager.hasAd(placement)) {
            AdManager.load(placement, BannerNativeAdTemplate)
        }
    }
}

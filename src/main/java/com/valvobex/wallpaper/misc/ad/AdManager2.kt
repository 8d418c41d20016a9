/*
 * Declares native placement my_native, whose requestAd loads through AdManager with
 * PlainNativeAdTemplate instead of the inherited loader lookup.
 */
package com.valvobex.wallpaper.misc.ad

import ads.AdManager

object AdManager2 : BaseNativeAd("my_native") {
    override fun requestAd() {
        // Loads only while no ad is held for my_native, which avoids duplicate requests.
        if (!AdManager.hasAd(placement)) {
            AdManager.load(placement, PlainNativeAdTemplate)
        }
    }
}

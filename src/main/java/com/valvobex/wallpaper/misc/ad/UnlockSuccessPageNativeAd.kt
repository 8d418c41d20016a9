/*
 * Declares native placement unlock_success_page_native, whose requestAd checks AdManager.isLoaded
 * rather than the hasAd check its sibling placements use.
 */
package com.valvobex.wallpaper.misc.ad

import ads.AdManager

object UnlockSuccessPageNativeAd : BaseNativeAd("unlock_success_page_native") {
    /**
     * Loads only while nothing is cached for this placement, so repeated calls add no extra
     * requests. Rendering uses SuccessNativeAdTemplate.
     */
    override fun requestAd() {
        // This is the same value as placement, since BaseNativeAd sets both fields from its
        // constructor argument.
        val placementId = this.placementId
        if (!AdManager.isLoaded(placementId)) {
            AdManager.load(placementId, SuccessNativeAdTemplate)
        }
    }
}

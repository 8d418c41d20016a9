/*
 * Base for native placements declared with a type and flags number; only the type is used here, in
 * init.
 */
package com.valvobex.wallpaper.misc.ad

import ads.AdManager

/**
 * A native ad placement of the ad config; [type] and [flags] describe it as the config knows it.
 */
abstract class AdPlacementType(adId: String, val type: Int, val flags: Int) : BaseNativeAd(adId) {
    /** Type 8 is a bottom banner: its ads are drawn without a media view. */
    override fun init() {
        // The hasNativeCustom check keeps a repeated init from registering the same placement
        // twice; other types keep whatever rendering they already had.
        if (type == 8 && !AdManager.hasNativeCustom(adId)) AdManager.registerNativeCustom(adId, WithoutMediaViewNativeCustom)
    }
}

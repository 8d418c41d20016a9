package com.valvobex.wallpaper.misc.ad

/**
 * A native ad placement of the ad config; [type] and [flags] describe it as the config knows it.
 */
abstract class AdPlacementType(adId: String, val type: Int, val flags: Int) : BaseNativeAd(adId)

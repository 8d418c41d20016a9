package com.valvobex.wallpaper.misc.ad

/** A native placement that requests its ad with its own template (see [requestAd]). */
abstract class BaseNativeAd(placement: String) : AdPlacementType(placement, 0, 0) {
    @JvmField
    val placement: String = placement

    @JvmField
    val placementId: String = placement

    abstract fun requestAd()
}

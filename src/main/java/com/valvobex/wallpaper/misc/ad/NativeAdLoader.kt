package com.valvobex.wallpaper.misc.ad

/**
 * Placement success_native. Both numbers go unchanged to AdPlacementType.
 */
object NativeAdLoader : AdPlacementType("success_native", 5, 0)

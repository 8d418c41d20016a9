package com.valvobex.wallpaper.misc.ad

/**
 * Placement set_as_native. Both numbers are passed unchanged to AdPlacementType.
 */
object NativeAdManager : AdPlacementType("set_as_native", 3, 0)

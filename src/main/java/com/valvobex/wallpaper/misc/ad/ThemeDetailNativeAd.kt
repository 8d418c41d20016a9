package com.valvobex.wallpaper.misc.ad

/**
 * Placement theme_detail_native. Both numbers go unchanged to AdPlacementType.
 */
object ThemeDetailNativeAd : AdPlacementType("theme_detail_native", 0, 0)

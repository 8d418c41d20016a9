package com.valvobex.wallpaper.misc.ad

/**
 * Placement spin_page_native. Both numbers go unchanged to AdPlacementType.
 */
object SpinPageNativeAd : AdPlacementType("spin_page_native", 8, 0)

package com.valvobex.wallpaper.misc.ad

/**
 * Placement main_bottom_native_banner. Both numbers go unchanged to AdPlacementType.
 */
object MainBottomNativeBannerAd : AdPlacementType("main_bottom_native_banner", 8, 0)

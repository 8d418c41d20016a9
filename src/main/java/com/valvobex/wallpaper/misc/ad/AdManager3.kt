package com.valvobex.wallpaper.misc.ad

/**
 * Placement diy_bottom_native_banner. Both numbers go unchanged to AdPlacementType.
 */
object AdManager3 : AdPlacementType("diy_bottom_native_banner", 8, 0)

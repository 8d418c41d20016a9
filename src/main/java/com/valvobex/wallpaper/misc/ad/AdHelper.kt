package com.valvobex.wallpaper.misc.ad

/**
 * Placement "detail_bottom_native_banner"; both numbers go to AdPlacementType unchanged.
 */
object AdHelper : AdPlacementType("detail_bottom_native_banner", 6, 0)

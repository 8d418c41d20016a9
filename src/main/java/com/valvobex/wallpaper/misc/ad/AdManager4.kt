package com.valvobex.wallpaper.misc.ad

/**
 * Placement "preview_native"; both numbers go to AdPlacementType unchanged.
 */
object AdManager4 : AdPlacementType("preview_native", 2, 0)

package com.valvobex.wallpaper.misc.ad

/**
 * Placement "puzzle_native_banner"; both numbers go to AdPlacementType unchanged.
 */
object PuzzleNativeBannerAd : AdPlacementType("puzzle_native_banner", 8, 0)

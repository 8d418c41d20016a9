package com.valvobex.wallpaper.misc.ad

/**
 * Placement "detail_bottom_native_banner"; both numbers go to AdPlacementType unchanged.
 */
object AdHelper : AdPlacementType("detail_bottom_native_banner", 6, 0) {
    /** The detail page is gone: its listeners go with it. */
    fun onWallpaperDetailActivityDestroyed() = destroy()
}

package com.valvobex.wallpaper.misc.ad

/**
 * Placement "download_native"; both numbers go to AdPlacementType unchanged.
 */
object DownloadNativeAd : AdPlacementType("download_native", 4, 0)

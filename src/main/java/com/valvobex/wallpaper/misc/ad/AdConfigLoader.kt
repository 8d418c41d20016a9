/*
 * Fetches the ad config through the wallpapers repository and hands it to AdManager.init before
 * returning it.
 */
package com.valvobex.wallpaper.misc.ad

import ads.AdManager
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.WallpaperApplication

/**
 * Reads the ad config (remote config first, then the one the app ships) and sets up the ad
 * positions from it.
 */
suspend fun AdConfig.Companion.getRemoteConfig(): AdConfig? {
    val repository = ServiceLocator.provideWallpapersRepository(WallpaperApplication.appContext)
    // A null config skips init and comes back as null.
    return repository.getAdConfig()?.also { AdManager.init(it) }
}

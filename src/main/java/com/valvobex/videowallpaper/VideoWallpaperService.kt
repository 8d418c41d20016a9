/*
 * Hands the system a VideoWallpaperEngine, built with this service passed twice, whenever a
 * wallpaper engine is requested.
 */
package com.valvobex.videowallpaper

import wallpaper.VideoWallpaperEngine
import android.service.wallpaper.WallpaperService

class VideoWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = VideoWallpaperEngine(this, this)
}

/*
 * Gives the system a new AnimWallpaperEngine, built with this service, each time it asks for a
 * wallpaper engine.
 */
package com.valvobex.animwallpaper

import android.service.wallpaper.WallpaperService
import app.json.AnimWallpaperEngine

class AnimWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine {
        return AnimWallpaperEngine(this)
    }
}

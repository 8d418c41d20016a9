package com.valvobex.wallpaper.ui.diy.resource

import com.valvobex.wallpaper.data.model.diy.DiyWallpaper

object DiyResources {

    private val dao by lazy { DiyWallpaperDatabase.getInstance(App.instance).getDiyWallpaperDao() }

    suspend fun insert(curDiyId: Int, wallpaper: DiyWallpaper): Int {
        // Any failure, including database errors, is swallowed and reported as -1, so callers must
        // treat -1 as a failed insert.
        return try {
            dao.insert(curDiyId, wallpaper)
        } catch (_: Throwable) {
            -1
        }
    }

    /**
     * Failures yield an empty list, which callers cannot tell apart from having no saved
     * wallpapers.
     */
    suspend fun queryAll(): List<DiyWallpaper> {
        return try {
            dao.queryAll()
        } catch (_: Throwable) {
            listOf()
        }
    }

}

package com.valvobex.wallpaper.ui.diy.resource

import com.valvobex.wallpaper.data.model.diy.DiyWallpaper

object DiyResources {
    private val delegate by lazy {
        DiyResourceImpl()
    }

    suspend fun queryAll() = delegate.queryAll()

    suspend fun insert(index: Int, diyWallpaper: DiyWallpaper) = delegate.insert(index, diyWallpaper)

    /**
     * Any failure, including a thrown error, maps to -1, the same code as a busy lock.
     */
    suspend fun delete() = try {
        delegate.delete()
    } catch (ignore: Throwable) {
        -1
    }
}

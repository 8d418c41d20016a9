package com.valvobex.wallpaper.ui.diy.resource

import com.valvobex.wallpaper.data.model.diy.DiyWallpaper

object DiyResources {
    private val delegate by lazy {
        DiyResourceImpl()
    }

    /** The callers that reach the store through an instance get this object. */
    val instance: DiyResources
        get() = this

    /**
     * Failures yield an empty list, which callers cannot tell apart from having no saved
     * wallpapers.
     */
    suspend fun queryAll(): List<DiyWallpaper> {
        return try {
            delegate.queryAll()
        } catch (_: Throwable) {
            listOf()
        }
    }

    suspend fun insert(index: Int, diyWallpaper: DiyWallpaper): Int {
        // Any failure, including storage errors, is swallowed and reported as -1, so callers must
        // treat -1 as a failed insert.
        return try {
            delegate.insert(index, diyWallpaper)
        } catch (_: Throwable) {
            -1
        }
    }

    /**
     * Any failure, including a thrown error, maps to -1, the same code as a busy lock.
     */
    suspend fun delete() = try {
        delegate.delete()
    } catch (ignore: Throwable) {
        -1
    }

    /** Drops the crop and temp files of a DIY that is left unsaved. */
    fun clearDiyResource() = deleteAllCropAndTempFile()
}

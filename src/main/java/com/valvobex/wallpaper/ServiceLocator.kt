/*
 * Creation and clear both lock on this object, so two concurrent first calls never build two
 * repositories.
 */
package com.valvobex.wallpaper

import android.content.Context
import com.valvobex.wallpaper.data.source.DefaultWallpapersRepository
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.data.source.local.WallpapersLocalDataSource
import com.valvobex.wallpaper.data.source.remote.WallpapersRemoteDataSource

/** Holds the one repository of the app, made from the local and remote sources on first use. */
object ServiceLocator {
    /**
     * Volatile, so a thread that reads it outside the lock sees the latest assignment.
     */
    @Volatile
    var wallpapersRepository: WallpapersRepository? = null

    fun provideWallpapersRepository(context: Context): WallpapersRepository = synchronized(this) {
        // Only application contexts are passed, so the long-lived sources hold no activity.
        wallpapersRepository ?: DefaultWallpapersRepository(
            WallpapersLocalDataSource(context.applicationContext),
            WallpapersRemoteDataSource(context.applicationContext)
        ).also { wallpapersRepository = it }
    }

    /** Drops the repository; the next use makes a new one. */
    fun clear() = synchronized(this) {
        // The repository is destroyed before the reference is dropped.
        wallpapersRepository?.destroy()
        wallpapersRepository = null
    }
}

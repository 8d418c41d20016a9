/*
 * Saves the view model's current DIY wallpaper. It copies or moves the wallpaper's files with the
 * pre-save function for its type on the IO dispatcher, inserts the result through DiyResources and
 * reports the outcome through finish. The loaded flag blocks overlapping runs, and mutableState is
 * true while the work runs.
 */
package com.valvobex.wallpaper.ui.diy.preview

import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyVideoWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.ui.diy.resource.deleteAllCropAndTempFile
import com.valvobex.wallpaper.ui.diy.resource.DiyResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DiyPreviewViewModel.saveWallpaperToCache(finish: (success: Boolean) -> Unit) {
    val currentWallpaper = wallpaper ?: run {
        finish(false)
        return
    }
    if (currentWallpaper.isEmpty()) {
        finish(false)
        return
    }
    // A call made while a save is already running returns here without ever invoking finish.
    if (loaded) return
    mutableState.value = true
    loaded = true
    val newWallpaper: DiyWallpaper = when (currentWallpaper) {
        is DiyVideoWallpaper -> withContext(Dispatchers.IO) {
            preSaveVideoDiyWallpaper(currentWallpaper)
        }

        is DiyParallaxWallpaper -> withContext(Dispatchers.IO) {
            preSaveParallaxDiyWallpaper(currentWallpaper)
        }

        is DiyGravityWallpaper -> withContext(Dispatchers.IO) {
            preSaveGravityDiyWallpaper(currentWallpaper)
        }

        else -> withContext(Dispatchers.IO) {
            // Any wallpaper that is not a video, parallax or gravity wallpaper takes the static
            // path.
            preSaveStaticDiyWallpaper(currentWallpaper)
        }
    }
    // Only a positive value from insert counts as success, and crop and temp files are deleted
    // only in that case.
    val result =
        DiyResources.insert(1, newWallpaper) > 0
    if (result) {
        deleteAllCropAndTempFile()
    }
    // wallpaper is replaced even when the insert fails. If a pre-save step fell back, newWallpaper
    // is the same original object.
    wallpaper = newWallpaper
    mutableState.value = false
    loaded = false
    finish(result)
}

/*
 * Moves a static wallpaper's image into the diy/photo files subdirectory under a time-stamped name
 * and sets diyTime on the clone. It renames rather than copies, so on success the source file is
 * gone from its old path.
 */
package com.valvobex.wallpaper.ui.diy.preview

import androidx.core.net.toUri
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.ui.diy.resource.getFilesSubDir
import java.io.File

suspend fun preSaveStaticDiyWallpaper(wallpaper: DiyWallpaper): DiyWallpaper {
    return try {
        wallpaper.clone().also { copyWallpaper ->
            val wallpaperFilePath = File(AppHelpers.filePathOf(copyWallpaper.imgUrl))
            val parent = getFilesSubDir("diy/photo")
            val newFile = File(parent, "img_${System.currentTimeMillis()}.jpg")
            // renameTo signals failure by returning false, not by throwing. imgUrl then keeps its
            // old location, but diyTime is still set.
            val moveSuccess = wallpaperFilePath.renameTo(newFile)
            if (moveSuccess) {
                copyWallpaper.imgUrl = newFile.toUri().toString()
            }
            copyWallpaper.diyTime = System.currentTimeMillis()
        }
    } catch (e: Exception) {
        CrashReporter.recordException(e)
        wallpaper
    }
}

/*
 * Copies a gravity wallpaper's thumbnail, main image and element images into the directory from
 * createDiyDirectory(4), and returns a clone whose URLs point at those copies. The thumbnail
 * becomes preview.<ext>, the main image background.<ext>, and each element
 * elements/gravity_<index>.<ext>. Any exception is printed, reported to CrashReporter, and the
 * unchanged input is returned, so the caller gets either a clone whose files have all been copied
 * or the original.
 */
package com.valvobex.wallpaper.ui.diy.preview

import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.ui.diy.fileToUriString
import com.valvobex.wallpaper.ui.diy.getFileExtension
import com.valvobex.wallpaper.ui.diy.resource.createDiyDirectory
import java.io.File

suspend fun preSaveGravityDiyWallpaper(wallpaper: DiyGravityWallpaper): DiyGravityWallpaper {
    try {
        val copyWallpaper = wallpaper.clone()

        val parent = createDiyDirectory(4)

        if (copyWallpaper.thumbUrl.isNotEmpty()) {
            val thumbUrlPath = File(AppHelpers.filePathOf(copyWallpaper.thumbUrl))
            val thumbName = AppHelpers.filePathOf(copyWallpaper.thumbUrl).let { file ->
                val ext = getFileExtension(file)
                "preview.$ext"
            }
            val backgroundFile = File(parent, thumbName)
            // copyTo does not overwrite by default, so an existing target throws and the catch
            // returns the original wallpaper.
            thumbUrlPath.copyTo(backgroundFile)
            copyWallpaper.thumbUrl = backgroundFile.fileToUriString()
        }

        val imgUrlPath = File(AppHelpers.filePathOf(copyWallpaper.imgUrl))
        val imgName = AppHelpers.filePathOf(copyWallpaper.imgUrl).let { file ->
            val ext = getFileExtension(file)
            "background.$ext"
        }
        val backgroundFile = File(parent, imgName)
        imgUrlPath.copyTo(backgroundFile)
        copyWallpaper.imgUrl = backgroundFile.fileToUriString()

        val elementDirectory = File(parent, "elements")
        if (!elementDirectory.exists() || !elementDirectory.isDirectory) {
            elementDirectory.mkdirs()
        }

        // Elements whose path resolves to an empty string are skipped and keep their URL, but the
        // index still counts them. With three elements where the second is empty, the files are
        // gravity_0 and gravity_2.
        copyWallpaper.elements.forEachIndexed { index, element ->
            if (AppHelpers.filePathOf(element.url).isNotEmpty()) {
                val elementFilePath = File(AppHelpers.filePathOf(element.url))
                val ext = getFileExtension(AppHelpers.filePathOf(element.url))
                val elementFile = File(elementDirectory, "gravity_$index.$ext")
                elementFilePath.copyTo(elementFile)
                element.url = elementFile.fileToUriString()
            }
        }
        // folderPath is set only after every copy has succeeded.
        copyWallpaper.folderPath = parent.absolutePath
        return copyWallpaper
    } catch (e: Exception) {
        e.printStackTrace()
        CrashReporter.recordException(e)
    }
    return wallpaper
}

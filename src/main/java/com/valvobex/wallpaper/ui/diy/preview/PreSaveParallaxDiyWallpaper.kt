/*
 * Copies a parallax wallpaper's files into the directory from createDiyDirectory(3) and returns a
 * clone that points at the copies. The optional imgUrl is copied to preview.<ext>, and each layer
 * with a non-empty path is copied to layers/layer_<n>.<ext>, with the copy's URI replacing the
 * layer's URL. Any exception is only recorded with CrashReporter, and the input wallpaper is
 * returned unchanged.
 */
package com.valvobex.wallpaper.ui.diy.preview

import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.ui.diy.fileToUriString
import com.valvobex.wallpaper.ui.diy.getFileExtension
import com.valvobex.wallpaper.ui.diy.resource.createDiyDirectory
import java.io.File

suspend fun preSaveParallaxDiyWallpaper(wallpaper: DiyParallaxWallpaper): DiyParallaxWallpaper {
    try {
        val copyWallpaper = wallpaper.clone()
        val parent = createDiyDirectory(3)

        // A null imgUrl skips the preview copy entirely instead of failing.
        copyWallpaper.imgUrl?.let {
            val imgUrlPath = File(AppHelpers.filePathOf(it))
            val imgName = AppHelpers.filePathOf(it).let { file -> "preview.${getFileExtension(file)}" }
            val backgroundFile = File(parent, imgName)
            imgUrlPath.copyTo(backgroundFile)
            copyWallpaper.imgUrl = backgroundFile.fileToUriString()
        }

        val layerDirectory = File(parent, "layers")
        if (!layerDirectory.exists() || !layerDirectory.isDirectory) {
            layerDirectory.mkdirs()
        }

        // Layer files are numbered from 1
        copyWallpaper.layers.forEachIndexed { index, layer ->
            if (AppHelpers.filePathOf(layer.url).isNotEmpty()) {
                val layerFilePath = File(AppHelpers.filePathOf(layer.url))
                // Index 0 with a source for which getFileExtension returns png gives
                // layers/layer_1.png. Skipped empty layers still use up their number.
                val layerFile = File(layerDirectory, "layer_${index + 1}.${getFileExtension(AppHelpers.filePathOf(layer.url))}")
                layerFilePath.copyTo(layerFile)
                layer.url = layerFile.fileToUriString()
            }
        }
        // If any copy fails before this point, the original wallpaper is returned instead of this
        // clone.
        copyWallpaper.folderPath = parent.absolutePath
        return copyWallpaper
    } catch (e: Exception) {
        CrashReporter.recordException(e)
    }
    return wallpaper
}

/*
 * Prepares a video wallpaper for saving by writing one frame as a JPEG preview and copying the
 * video into the directory from createDiyDirectory(2). It returns a clone that points at both. The
 * preview is optional and replaces imgUrl only when it was written. The video copy is required: if
 * it fails or leaves no file, the original wallpaper is returned. Errors are reported to
 * CrashReporter rather than thrown.
 */
package com.valvobex.wallpaper.ui.diy.preview

import android.media.MediaMetadataRetriever
import android.os.Build
import androidx.core.net.toUri
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.WallpaperApplication
import com.valvobex.wallpaper.data.model.diy.DiyVideoWallpaper
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.ui.diy.copyUriToFile
import com.valvobex.wallpaper.ui.diy.fileToUriString
import com.valvobex.wallpaper.ui.diy.resource.createDiyDirectory
import com.valvobex.wallpaper.ui.diy.video.saveToFile
import java.io.File

suspend fun preSaveVideoDiyWallpaper(wallpaper: DiyVideoWallpaper): DiyVideoWallpaper {
    try {
        val copyWallpaper = wallpaper.clone()

        val wallpaperFilePath = File(AppHelpers.filePathOf(copyWallpaper.videoUrl))
        val videoUri = copyWallpaper.contentUri?.toUri()

        val context = WallpaperApplication.appContext
        // First frame of the video is used as the preview image
        val bitmap = videoUri?.run {
            // A failure to read the frame is caught here and only means there is no preview, so it
            // cannot stop the video copy.
            try {
                val retriever = MediaMetadataRetriever()
                retriever.setDataSource(context, this)
                retriever.frameAtTime
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        val parent = createDiyDirectory(2)
        bitmap?.let {
            val newFile = File(parent, "preview.jpg")
            val saveSuccess = bitmap.saveToFile(newFile, quality = 100)
            if (saveSuccess) {
                copyWallpaper.imgUrl = newFile.fileToUriString()
            }
        }

        val destFile = File(parent, "video.mp4")
        var copied = false

        try {
            // Above Android P the video is copied through its content URI
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                // A null contentUri copies nothing on these versions, so destFile stays absent and
                // the original wallpaper is returned.
                videoUri?.run {
                    context.copyUriToFile(videoUri = this, targetFile = destFile)
                }
            } else {
                // On Android P and earlier, the copy uses the file path from videoUrl instead.
                wallpaperFilePath.copyTo(destFile)
            }
            // Success is judged by whether the target file exists, not by a result from either
            // copy helper.
            copied = destFile.exists()
        } catch (e: Exception) {
            CrashReporter.recordException(e)
        }

        if (!copied) return wallpaper
        copyWallpaper.videoUrl = destFile.fileToUriString()
        copyWallpaper.folderPath = parent.absolutePath
        return copyWallpaper
    } catch (e: Exception) {
        CrashReporter.recordException(e)
    }
    return wallpaper
}

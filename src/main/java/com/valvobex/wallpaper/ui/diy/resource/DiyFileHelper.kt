/*
 * Builds file locations for DIY wallpapers and clears the scratch ones. Paths sit under the app's
 * first external cache or files directory, and fall back to internal storage when that directory
 * is missing or the lookup throws. Each directory helper creates its directory before returning.
 * Names carry the current time in milliseconds.
 */
package com.valvobex.wallpaper.ui.diy.resource

import android.net.Uri
import androidx.core.content.ContextCompat
import com.valvobex.wallpaper.WallpaperApplication
import com.valvobex.wallpaper.misc.util.IoCoroutineScope
import kotlinx.coroutines.launch
import java.io.File

/**
 * Only the URI is formed; the crop directory exists, but the file itself is not created.
 */
fun newCropImageUri(): Uri {
    val name = "crop_" + System.currentTimeMillis() + ".png"
    val cropFile = File(getCropDir(), name)
    return Uri.fromFile(cropFile)
}

fun createTempFile(prefix: String): File {
    val name = "${prefix}_" + System.currentTimeMillis() + ".png"
    val filesSubDir = getFilesSubDir("diy/temp")
    return File(filesSubDir, name)
}

/**
 * With time 1234, type 3 gives parallax_1234.zip, while type 1 gives 1234.zip with no prefix.
 */
fun createTempArchiveFile(type: Int): File {
    val name = when (type) {
        2 -> "video_"
        3 -> "parallax_"
        4 -> "gravity_"
        else -> ""
    } + System.currentTimeMillis() + ".zip"
    val filesSubDir = getFilesSubDir("diy/temp")
    return File(filesSubDir, name)
}

/**
 * Unlike the temp helpers, this creates the directory itself: type 2 at time 1234 makes
 * diy/video/1234, and unknown types go under diy/photo.
 */
fun createDiyDirectory(type: Int): File {
    val time = System.currentTimeMillis()
    val path = when (type) {
        2 -> "diy/video/" + time
        3 -> "diy/parallax/" + time
        4 -> "diy/gravity/" + time
        else -> "diy/photo/" + time
    }
    return getFilesSubDir(path)
}

fun getCropDir(): File {
    val context = WallpaperApplication.appContext
    var stroageCachedir: File? = try {
        ContextCompat.getExternalCacheDirs(context)
            .getOrNull(0)?.apply { ensureDirectory(this) }
    } catch (ignore: Throwable) {
        ignore.printStackTrace()
        null
    }
    if (stroageCachedir == null) {
        stroageCachedir = context.cacheDir
    }
    return File(stroageCachedir, "crop").apply { ensureDirectory(this) }
}

fun ensureDirectory(file: File?) {
    file ?: return
    if (!file.exists() || !file.isDirectory) {
        file.mkdirs()
    }
}

fun getFilesSubDir(path: String): File {
    val context = WallpaperApplication.appContext
    var dir: File? = try {
        // The external directory is kept only if it exists as a directory after the creation
        // attempt; otherwise filesDir is used.
        ContextCompat.getExternalFilesDirs(context, null)
            .getOrNull(0)?.apply { ensureDirectory(this) }
            ?.takeIf { it.exists() && it.isDirectory }
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        null
    }
    if (dir == null) {
        dir = context.filesDir.also { ensureDirectory(it) }
    }
    return File(dir, path).apply { ensureDirectory(this) }
}

fun deleteAllCropAndTempFile() {
    // Returns at once; a failed crop deletion is logged and does not stop the temp cleanup.
    IoCoroutineScope.INSTANCE.launch {
        try {
            getCropDir().deleteRecursively()
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
        deleteTempFiles()
    }
}

fun deleteTempFiles() {
    try {
        getFilesSubDir("diy/temp").deleteRecursively()
    } catch (ignore: Exception) {
        ignore.printStackTrace()
    }
}

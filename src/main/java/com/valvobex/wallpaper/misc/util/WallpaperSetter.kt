/*
 * Sets the device wallpaper from an image file in one of two ways: handing the file to another app
 * through an attach-data chooser, or writing it directly with WallpaperManager. The chooser path
 * converts the file to a URI other apps can read, and its result only says whether the chooser was
 * launched. The WallpaperManager variants do their work on the IO dispatcher and return false on
 * any exception.
 */
package com.valvobex.wallpaper.misc.util

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The code value is used only as the request code when an Activity starts the chooser, so the
 * answer comes back to that Activity's onActivityResult.
 */
public fun setWallpaper(
    context: Context,
    file: File,
    code: Int = 123
): Boolean {
    var outputFileUri: Uri
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        outputFileUri = FileProvider.getUriForFile(
            context.applicationContext,
            "com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.provider",
            file
        )
    } else {
        outputFileUri = Uri.fromFile(file)
    }
    return try {
        val intent = Intent(Intent.ACTION_ATTACH_DATA)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.setDataAndType(outputFileUri, "image/*")
        intent.putExtra("mimeType", "image/*")
        // Grants the receiving app read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context is Activity) {
            context.startActivityForResult(Intent.createChooser(intent, "Set as:"), code)
        } else {
            // A new task is required when starting an activity from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(Intent.createChooser(intent, "Set as:").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        true
    } catch (e: Exception) {
        false
    }
}

public suspend fun setWallpaperByWallpaperManager(context: Context, file: File): Boolean {
    return withContext(Dispatchers.IO) {
        try {
            val wallpaperManager =
                WallpaperManager.getInstance(context.getApplicationContext())
            wallpaperManager.setStream(FileInputStream(file))
            true
        } catch (e: Exception) {
            false
        }
    }
}

@RequiresApi(Build.VERSION_CODES.N)
public suspend fun setWallpaperByWallpaperManager(
    context: Context,
    file: File,
    which: Int
): Boolean {
    return withContext(Dispatchers.IO) {
        try {
            val wallpaperManager =
                WallpaperManager.getInstance(context.getApplicationContext())
            // A null crop hint uses the whole image, true allows backup, and which carries the
            // WallpaperManager flags for the system and/or lock screen.
            wallpaperManager.setStream(FileInputStream(file), null, true, which)
            true
        } catch (e: Exception) {
            false
        }
    }
}

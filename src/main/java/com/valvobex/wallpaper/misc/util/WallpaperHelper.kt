/*
 * Prepares image files and applies them as wallpaper. Downloads go through Glide to cached files.
 * The transform step decodes an image scaled to 1080 px high, rounds its corners and writes it
 * into the app's files directory through saveBitmapToFile, and a failure there gives null or falls
 * back to the original file. Files are applied either directly through WallpaperManager, with
 * setWallpaper wrapped on the IO dispatcher, or by handing a FileProvider URI to the system "Set
 * as" chooser.
 */
package com.valvobex.wallpaper.misc.util

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Size
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.transition.g0_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.valvobex.util.FileTypeUtil
import com.valvobex.util.ScreenUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WallpaperHelper {

    /** The prepared image of [file], or [file] itself when preparing fails. */
    suspend fun transformWallpaperFile(context: Context, file: File): File =
        transformationTargetWallpaperFiles(context, file) ?: file

    /**
     * Returns null on any failure, because the whole decode, round and save sequence sits inside
     * runCatching.
     */
    private suspend fun transformationTargetWallpaperFiles(context: Context, file: File): File? =
        withContext(Dispatchers.Default) {
            val height = 1080
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    // A bounds-only decode reads the image size without loading its pixels.
                    val factory = BitmapFactory.Options().apply {
                        inJustDecodeBounds = true
                        BitmapFactory.decodeFile(file.path, this)
                    }
                    val outWidth = factory.outWidth
                    val outHeight = factory.outHeight
                    val aspectRatio: Float = outWidth / outHeight.toFloat()
                    // The width follows the source aspect ratio, so a 2000x1000 image gives ratio
                    // 2.0 and a target of 2160x1080.
                    val width = (height * aspectRatio).toInt()
                    // get() blocks until Glide has decoded the bitmap, which is why this runs on
                    // the IO dispatcher; skipMemoryCache keeps the result out of Glide's memory
                    // cache.
                    val bitmap = Glide.with(context).asBitmap().load(file).skipMemoryCache(true)
                        .submit(width, height).get()
                    try {
                        TransformationUtils.roundedCorners(
                            Glide.get(context).bitmapPool,
                            bitmap,
                            ScreenUtil.dpToPx(20).toInt()
                        ).let { WallpaperHelper.saveBitmapToFile(context, file, it) }
                    } finally {
                        // Returns the decoded source bitmap to the pool in finally, so it is
                        // handed back even when rounding or saving throws.
                        Glide.get(context).bitmapPool.put(bitmap)
                    }
                }
            }.getOrNull()
        }

    /**
     * get image size
     */
    fun readImageSize(imgPath: String): Size {
        //get image size
        val factory = BitmapFactory.Options().also {
            it.inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(imgPath, factory)
        val outWidth = factory.outWidth
        val outHeight = factory.outHeight

        // ORIENTATION_NORMAL stays in place when the file has no EXIF orientation or cannot be
        // read.
        var exifOrientation = ExifInterface.ORIENTATION_NORMAL

        try {
            exifOrientation =
                ExifInterface(imgPath).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // A 90 or 270 degree rotation swaps the axes, so a 4000x3000 image stored with ROTATE_90
        // reports Size(3000, 4000).
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270 -> {
                Size(outHeight, outWidth)
            }
            else -> Size(outWidth, outHeight)
        }
    }

    /**
     * save bitmap to file
     *
     * @param file change [def_wallpaper.%s]
     * @param bitmap bitmap
     */
    fun saveBitmapToFile(context: Context, file: File, bitmap: Bitmap): File {
        //get file extension
        val fileExtension = FileTypeUtil.getFileExtension(file)
        // The name is built from the source extension, so "jpg" gives def_wallpaper.jpg, while an
        // extension that occurs inside "def_wallpaper" gives plain def_wallpaper.
        var extension: String = fileExtension.run {
            if ("def_wallpaper".contains(this)) return@run "def_wallpaper"
            return@run "def_wallpaper.".plus(this)
        }
        //save to system direction
        val destinationFile = File(context.filesDir, extension)

        destinationFile.outputStream().use {
            (if ("png".equals(fileExtension, true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG).run {
                bitmap.compress(
                    this,
                    100,
                    it
                )
            }
        }
        return destinationFile
    }

    private suspend fun downloadAndTransform(
        context: Context,
        url: String
    ): File? {
        // A failed download returns null right away. Otherwise the result of
        // transformationTargetWallpaperFiles is returned, and it is null when the transform fails,
        // with no fallback to the downloaded file.
        return try {
            val withContext = withContext(Dispatchers.IO) {
                try {
                    Glide.with(context).downloadOnly().load(g0_2.B(url)).skipMemoryCache(
                        true
                    ).submit().get()
                } catch (e: Exception) {
                    null
                }
            } ?: return null
            transformationTargetWallpaperFiles(context, withContext)
        } catch (e: Exception) {
            null
        }
    }

    /** Downloads the image at [url] through Glide's cache; null when it fails. */
    suspend fun downloadImage(context: Context, url: String): File? = withContext(Dispatchers.IO) {
        // Glide's download call blocks, so it runs on IO, and any error becomes null.
        runCatching { Glide.with(context).downloadOnly().load(g0_2.B(url)).submit().get() }.getOrNull()
    }

    suspend fun setWallpaperByWallpaperManager(
        context: Context,
        file: File
    ) = withContext(Dispatchers.IO) {
        // The combined system and lock flag reaches the else branch of setWallpaper, which sets
        // both screens with one setStream call.
        setWallpaper(context, file, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
    }

    suspend fun setWallpaperByWallpaperManager(
        context: Context,
        file: File,
        target: Int
    ) = withContext(Dispatchers.IO) {
        // Passes the target straight to setWallpaper and returns its Boolean result.
        setWallpaper(context, file, target)
    }

    /**
     * Opens the system "Set as" chooser for [file].
     */
    fun launchSetAsFile(context: Context, file: File): Boolean {
        return try {
            // From Android 7.0, file URIs given to other apps are rejected, so a content URI from
            // the app's FileProvider authority is used instead.
            val fileUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    context.applicationContext,
                    "com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.provider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
            // Request code 123 only matters when the context is an Activity; any exception, such
            // as a file outside the provider's paths, gives false.
            launchSetAs(context, fileUri, 123)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Sets [file] as wallpaper; on Android 7.0+ [flag] picks the system or lock screen, any other value sets both.
     */
    fun setWallpaper(context: Context, file: File, flag: Int?): Boolean {
        return try {
            val wm = WallpaperManager.getInstance(context.applicationContext)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                when (flag!!) {
                    // Both single-screen branches pass a null crop hint and allow backup.
                    WallpaperManager.FLAG_SYSTEM -> FileInputStream(file).use {
                        wm.setStream(
                            it, null, true, WallpaperManager.FLAG_SYSTEM
                        )
                    }
                    WallpaperManager.FLAG_LOCK -> FileInputStream(file).use {
                        wm.setStream(
                            it, null, true, WallpaperManager.FLAG_LOCK
                        )
                    }
                    else -> wm.setStream(FileInputStream(file))
                }
            } else {
                // Before Android 7.0 there are no per-screen flags, so the whole file is decoded
                // and set as one bitmap.
                return FileInputStream(file.path).use {
                    wm.setBitmap(
                        BitmapFactory.decodeStream(it)
                    )
                    true
                }
            }
            true
        } catch (e: Exception) {
            false
        }

    }

    /**
     * setAs wallpaper
     */
    private fun launchSetAs(context: Context, uri: Uri, requestCode: Int): Boolean {
        try {
            // ACTION_ATTACH_DATA with an image type is the intent that other apps answer to offer
            // "set as wallpaper" and similar targets.
            val intent = Intent(Intent.ACTION_ATTACH_DATA)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.setDataAndType(uri, "image/*")
            intent.putExtra("mimeType", "image/*")
            // The read grant lets the chosen app open the content URI from the FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Only an Activity can receive the chooser's result, so other contexts start it
            // without a request code.
            if (context is Activity) {
                context.startActivityForResult(Intent.createChooser(intent, "Set as:"), requestCode)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // NEW_TASK is needed to start an activity from a non-Activity context, and it is
                // added to the chooser intent because the chooser is what gets started.
                context.startActivity(Intent.createChooser(intent, "Set as:").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }

        } catch (e: Exception) {
            // Any failure to start, such as no matching activity, reports false.
            return false
        }

        return true
    }

}

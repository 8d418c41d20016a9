/*
 * Gathers small helpers shared by the DIY screens. They cover the permissions and media column
 * used when picking files, file format and URI conversions, and copying a content URI into a
 * bitmap or a file. They also map a DIY model to its type number, open the DIY tab, and size
 * bottom ad containers. The ad helpers all go through setAdLayoutHeight, which sizes a container
 * only by whether it holds a child. DiyBottomSheetCallback turns the sheet's state changes into
 * two plain callbacks.
 */
package com.valvobex.wallpaper.ui.diy

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvobex.util.FileTypeUtil
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.WallpaperApplication
import com.valvobex.wallpaper.data.model.args.MyWallpaperArgs
import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyVideoWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.ui.base.ActivityStack
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.my.MyWallpaperActivity
import holder.DataHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Read and write of external storage, asked below Android 13 before the gallery opens. */
val storagePermissions = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
)

/** From Android 13 on, reading images needs only this media permission. */
val imagePermissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

/**
 * The array is lazy, so it is built on the first read of value and reused after that.
 */
val videoPermissions = lazy { arrayOf(Manifest.permission.READ_MEDIA_VIDEO) }

/** The column that holds a media file's path. */
const val dataProjection = MediaStore.MediaColumns.DATA
const val dataProjectionCopy = MediaStore.MediaColumns.DATA

/** The image formats a DIY background may have, as [getImageFormat] names them. */
val imageExtensions = listOf("jpg", "png", "webp", "bmp")

/** The format of the image at [path] read from its first bytes, or "" when it is none known. */
fun getImageFormat(path: String): String = FileTypeUtil.getFileExtension(File(path))

/** The extension of the file name in [path] ("" without one). */
fun getFileExtension(path: String): String = File(path).extension

fun File.fileToUriString(): String = Uri.fromFile(this).toString()

/**
 * Decoding runs on the IO dispatcher. A null stream from the resolver, data BitmapFactory can't
 * decode, or any exception all end in null.
 */
suspend fun Uri.copyUriToBitmap(): Bitmap? = withContext(Dispatchers.IO) {
    try {
        WallpaperApplication.appContext.contentResolver.openInputStream(this@copyUriToBitmap)
            ?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The copy runs on the calling thread and lets exceptions through. When the resolver gives no
 * stream, nothing is written, and use closes both streams even on failure.
 */
fun Context.copyUriToFile(videoUri: Uri, targetFile: File) {
    contentResolver.openInputStream(videoUri)?.use { input ->
        targetFile.outputStream().use { input.copyTo(it) }
    }
}

/** 1 photo, 2 video, 3 4D (parallax), 4 gravity: the DIY types of the screens. */
fun getWallpaperType(wallpaper: DiyWallpaper): Int = when (wallpaper) {
    is DiyVideoWallpaper -> 2
    is DiyParallaxWallpaper -> 3
    is DiyGravityWallpaper -> 4
    else -> 1
}

/** Opens the DIY tab of My wallpapers, where [wallpaper] is listed once saved. */
fun openDiyTab(context: Context, wallpaper: DiyWallpaper) {
    // The arguments travel through DataHolder, not the intent, so they are put before the activity
    // starts.
    DataHolder.put(MyWallpaperArgs("diy", "Diy"), "my_wallpaper_args")
    val intent = Intent(context, MyWallpaperActivity::class.java)
    // Starting an activity from a context that isn't an Activity needs FLAG_ACTIVITY_NEW_TASK, or
    // startActivity throws.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

fun setStatusBarColor(activity: Activity) = AppHelpers.setStatusBarColor(activity, Color.TRANSPARENT)

/** Empties the ad containers of the screens that are closing, so their native ads are freed. */
fun Activity.destroyAds() {
    // The calling activity is skipped even while it finishes. Only finishing screens that are
    // BaseActivity have containers to empty; all others are left alone.
    ActivityStack.activities.filter { it !== this && it.isFinishing }.forEach { activity ->
        (activity as? BaseActivity<*>)?.adViews?.forEach { it.removeAllViews() }
    }
}

/** An ad container takes the height of [dimenRes] while it shows an ad, and no room without. */
fun FrameLayout.setAdLayoutHeight(dimenRes: Int) {
    // If the container has no layout params, apply is skipped and null is assigned back, so only
    // the visibility changes. Example: with one ad view inside, the height is the dimension's
    // pixel size and the container shows; with no child, the height is 0 and it is hidden.
    layoutParams = layoutParams?.apply {
        height = if (childCount > 0) resources.getDimensionPixelSize(dimenRes) else 0
    }
    isVisible = childCount > 0
}

/**
 * Every caller of this helper gets the DIY action screen's ad height.
 */
fun FrameLayout.styleNativeAd() = setAdLayoutHeight(R.dimen.diy_action_native_ad_height)

/** The peek height of the photo editor's sheet, then the screen width and height. */
fun getSheetTriple(): Triple<Int, Int, Int> {
    // Example: a 2400 px high screen gives a peek height of 2400 / 4 = 600 px, by integer
    // division.
    val height = ScreenUtil.getScreenHeight(WallpaperApplication.appContext)
    return Triple(height / 4, ScreenUtil.screenWidth, height)
}

/** Runs [onCollapsed] when the sheet collapses and [onExpanded] when it expands. */
class DiyBottomSheetCallback(
    private val onCollapsed: () -> Unit,
    private val onExpanded: () -> Unit,
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Every other state, such as dragging, settling or hidden, is ignored.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED -> onCollapsed()
            BottomSheetBehavior.STATE_EXPANDED -> onExpanded()
        }
    }

    /**
     * Slide progress isn't needed, so the override is empty.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}

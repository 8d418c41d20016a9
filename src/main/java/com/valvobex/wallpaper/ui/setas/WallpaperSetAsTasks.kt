/*
 * Static images go through downloadWallpaperImage, which fetches into one cache file and yields
 * null on any failure, then through WallpaperHelper with a screen flag. The outcome is posted to
 * mutableProgress as a SetAsResult that always asks for a toast. Each live type first writes its
 * service's settings or file and then posts an ObjectHolder to its own view model field. Glide
 * requests sit in the view model's activeRequests only while they run.
 */
package com.valvobex.wallpaper.ui.setas

import android.app.WallpaperManager
import android.content.Context
import android.net.Uri
import app.json.WallpaperConfigStore
import com.android.billingclient.api.c_2
import com.bumptech.glide.Glide
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperSettings
import com.unity3d.player.UnityWallpaperSetting
import com.valvobex.gwp.GravityWallpaperSettings
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.AnimWallpaper
import com.valvobex.wallpaper.data.model.GravityWallpaper
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.data.model.UnityWallpaper
import com.valvobex.wallpaper.data.model.VideoWallpaper
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.toAnimWallpaperConfig
import com.valvobex.wallpaper.data.model.toBoxElements
import com.valvobex.wallpaper.misc.util.WallpaperHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The set-as workers of WallpaperSetAsViewModel. A static image is downloaded and handed to the
// WallpaperManager; a live type is prepared for its service, then the dialog opens the picker.

/** Downloads [url] through Glide's cache and copies it to [targetFile]. */
suspend fun downloadToCoroutine(
    context: Context,
    url: String,
    typeResolver: WallpaperSetAsViewModel,
    targetFile: File
) {
    // submit() returns a future for the file in Glide's cache; get() blocks, hence the IO
    // dispatcher.
    val request = Glide.with(context.applicationContext).downloadOnly().load(url).submit()
    typeResolver.activeRequests.add(request)
    try {
        val file = withContext(Dispatchers.IO) { request.get() }
        // overwrite = true replaces a previous file; copyTo would otherwise throw when targetFile
        // exists.
        withContext(Dispatchers.IO) { file.copyTo(targetFile, overwrite = true) }
    } finally {
        // Removed in finally, so a failed or cancelled download leaves no entry behind; errors
        // still propagate to the caller.
        typeResolver.activeRequests.remove(request)
    }
}

/** Sets the image on the home screen (1), the lock screen (2) or both (3). */
suspend fun setHeightOsWallpaperCoroutine(
    wallpaper: Wallpaper,
    viewModel: WallpaperSetAsViewModel,
    context: Context,
    wallpaperSetType: Int
) {
    // Example: 1 gives FLAG_SYSTEM and 2 gives FLAG_LOCK; 3, or any other value such as 0, sets
    // both.
    val which = when (wallpaperSetType) {
        1 -> WallpaperManager.FLAG_SYSTEM
        2 -> WallpaperManager.FLAG_LOCK
        else -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
    }
    val file = downloadWallpaperImage(context, wallpaper, viewModel)
    // A null file short-circuits to false without calling WallpaperHelper.
    val success = file != null && WallpaperHelper.setWallpaperByWallpaperManager(context, file, which)
    viewModel.mutableProgress.value = ObjectHolder(SetAsResult(success, true))
}

/** Sets the image on both screens, for systems without a per-screen choice. */
suspend fun setWallpaperCoroutine(wallpaper: Wallpaper, viewModel: WallpaperSetAsViewModel, context: Context) {
    val file = downloadWallpaperImage(context, wallpaper, viewModel)
    val success = file != null && WallpaperHelper.setWallpaperByWallpaperManager(context, file)
    viewModel.mutableProgress.value = ObjectHolder(SetAsResult(success, true))
}

private suspend fun downloadWallpaperImage(context: Context, wallpaper: Wallpaper, viewModel: WallpaperSetAsViewModel): File? {
    val url = wallpaper.imageUrl ?: return null
    // Every static set reuses this one cache file, overwriting the previous image.
    val target = File(context.cacheDir, "set_as_wallpaper")
    return runCatching {
        // Anything downloadTo throws becomes null, and the caller then posts a failed result.
        WallpaperSetAsViewModel.downloadTo(context, url, viewModel, target)
        target
    }.getOrNull()
}

/** The video service plays the uri that c_2.P saves: the video, downloaded beside the app's files. */
suspend fun setVideoWallpaper(context: Context, wallpaper: VideoWallpaper, viewModel: WallpaperSetAsViewModel) {
    // Kept in filesDir, which the system does not purge the way it can purge the cache, since the
    // file is used after this call returns.
    val target = File(context.filesDir, "video_wallpaper")
    // Not wrapped like the image download: a failure propagates and no event is posted.
    WallpaperSetAsViewModel.downloadTo(context, wallpaper.videoUrl, viewModel, target)
    c_2.P(context.applicationContext, 0, Uri.fromFile(target), 0)
    viewModel.mutableSetSuccess.value = ObjectHolder(Unit)
}

/** The parallax service draws the image that ParallaxWallpaperSettings holds. */
suspend fun setParallaxWallpaper(context: Context, wallpaper: ParallaxWallpaper, viewModel: WallpaperSetAsViewModel) {
    ParallaxWallpaperSettings.setParallaxImage(context.applicationContext, wallpaper.parallaxImage)
    viewModel.mutableSetCancel.value = ObjectHolder(Unit)
}

/** The gravity service takes its scene from GravityWallpaperSettings, saved once the set succeeds. */
suspend fun setGravityWallpaper(viewModel: WallpaperSetAsViewModel, context: Context, wallpaper: GravityWallpaper) {
    // Only held in memory here; the set-as fragment saves it after a successful set.
    GravityWallpaperSettings.boxElements = wallpaper.gravityImage.toBoxElements()
    viewModel.mutableHeightOs.value = ObjectHolder(Unit)
}

/** The anim service plays WallpaperConfigStore's config, saved once the picker sets it. */
suspend fun setAnimWallpaper(wallpaper: AnimWallpaper, viewModel: WallpaperSetAsViewModel, context: Context) {
    WallpaperConfigStore.config = wallpaper.animImage.toAnimWallpaperConfig()
    viewModel.mutableLoading.value = ObjectHolder(Unit)
}

/** The Unity service shows the preview asset until the set succeeds and it becomes the current one. */
suspend fun setUnityWallpaper(wallpaper: UnityWallpaper, viewModel: WallpaperSetAsViewModel) {
    // With no emojiIndex the preview is left as it was, but the event is still posted.
    wallpaper.unityImage.emojiIndex?.let {
        UnityWallpaperSetting.setPreviewWallpaperAsset(com.valvobex.jbox2d.gl.NetworkUtils.appContext(), it)
    }
    viewModel.mutableRateDialog.value = ObjectHolder(Unit)
}

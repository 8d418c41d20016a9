/*
 * Applies the wallpaper held in the wallpaper property and reports progress through LiveData
 * events. The three click entry points first post startEvent. Parallax, video and gravity
 * wallpapers are then handed to their own store or player, and that type's success event is
 * posted. Any other wallpaper goes through WallpaperHelper: it resolves the image file, transforms
 * it, sets it and posts a SetAsResult. Set wallpaper before calling anything here, because every
 * path reads it.
 */
package com.valvobex.wallpaper.ui.diy.apply

import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.c_2
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.kk.parallax.threed.wallpaper.ParallaxWallpaperSettings
import com.valvobex.gwp.GravityWallpaperSettings as GravityWallpaperStore
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyVideoWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.misc.util.WallpaperHelper
import com.valvobex.wallpaper.ui.diy.video.getVideoRotation
import com.valvobex.wallpaper.ui.setas.SetAsResult
import java.io.File
import kotlinx.coroutines.launch

class DiyApplyViewModel : ViewModel() {

    /**
     * Posted by applyDefaultWallpaper, applyLockScreen and applyByType before they do any work, so
     * observers see it ahead of any success or result event.
     */
    private val startEvent = MutableLiveData<ObjectHolder<Unit>>()
    val startEventData: LiveData<ObjectHolder<Unit>>
        get() = startEvent

    private val videoSuccessEvent = MutableLiveData<ObjectHolder<Unit>>()
    val videoSuccessData: LiveData<ObjectHolder<Unit>>
        get() = videoSuccessEvent

    private val gravitySuccessEvent = MutableLiveData<ObjectHolder<Unit>>()
    val gravitySuccessData: LiveData<ObjectHolder<Unit>>
        get() = gravitySuccessEvent

    private val parallaxSuccessEvent = MutableLiveData<ObjectHolder<Unit>>()
    val parallaxSuccessData: LiveData<ObjectHolder<Unit>>
        get() = parallaxSuccessEvent

    /**
     * Carries SetAsResult for image paths and for parallax and video failures; typed successes go
     * through their own events instead.
     */
    private val resultEvent = MutableLiveData<ObjectHolder<SetAsResult>>()
    val resultData: LiveData<ObjectHolder<SetAsResult>>
        get() = resultEvent

    /**
     * When this is null, applyWithTarget and setWallpaper return without posting a result, and
     * applyByType falls through to its image branch.
     */
    var wallpaper: DiyWallpaper? = null

    fun applyDefaultWallpaper(context: Context) {
        startEvent.value = ObjectHolder(Unit)
        setWallpaper(context)
    }

    fun applyLockScreen(context: Context) {
        startEvent.value = ObjectHolder(Unit)
        // Targeting the lock screen alone needs API 24 (N); older releases fall back to
        // setWallpaper, which calls the manager without a target flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            applyWithTarget(context, WallpaperManager.FLAG_LOCK)
        } else {
            setWallpaper(context)
        }
    }

    fun applyByType(context: Context) {
        startEvent.value = ObjectHolder(Unit)
        when (val w = wallpaper) {
            is DiyParallaxWallpaper -> {
                // Runs on the calling thread rather than in a coroutine, so the parallax success
                // event or the failure result is posted before applyByType returns.
                try {
                    val image = w.toParallaxImage()
                    ParallaxWallpaperSettings.setParallaxImage(context, image)
                    parallaxSuccessEvent.value = ObjectHolder(Unit)
                } catch (e: Exception) {
                    e.printStackTrace()
                    resultEvent.value = ObjectHolder(SetAsResult(false, true))
                }
            }
            is DiyVideoWallpaper -> {
                viewModelScope.launch {
                    try {
                        val appContext = context.applicationContext
                        // A null videoUrl posts SetAsResult(false, true), while a thrown exception
                        // below posts SetAsResult(false, false) and is also sent to CrashReporter.
                        val uri = w.videoUrl?.toUri()
                        if (uri == null) {
                            resultEvent.value = ObjectHolder(SetAsResult(false, true))
                            return@launch
                        }
                        val rotation = getVideoRotation(appContext, uri)

                        c_2.P(appContext, 2, uri, rotation)
                        videoSuccessEvent.value = ObjectHolder(Unit)
                    } catch (e: Exception) {
                        resultEvent.value = ObjectHolder(SetAsResult(false, false))
                        CrashReporter.recordException(e)
                    }
                }
            }
            is DiyGravityWallpaper -> {
                // This branch has no catch, so an exception from toBoxElements posts neither the
                // gravity success event nor a result.
                viewModelScope.launch {
                    val boxElements = w.toBoxElements()
                    GravityWallpaperStore.boxElements = boxElements
                    gravitySuccessEvent.value = ObjectHolder(Unit)
                }
            }
            else -> {
                // Plain images are applied to the home screen only on API 24 and later; older
                // releases use setWallpaper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    applyWithTarget(context, WallpaperManager.FLAG_SYSTEM)
                } else {
                    setWallpaper(context)
                }
            }
        }
    }

    fun applyWithTarget(context: Context, which: Int) {
        // Accepts only FLAG_SYSTEM (1), FLAG_LOCK (2) or both ORed together (3); any other value
        // returns without posting any event.
        if (which != WallpaperManager.FLAG_LOCK &&
            which != WallpaperManager.FLAG_SYSTEM &&
            which != (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
        ) {
            return
        }
        // The null check runs before launching here, whereas setWallpaper checks inside its
        // coroutine; either way no result is posted.
        val w = wallpaper ?: return
        viewModelScope.launch {
            val path = AppHelpers.filePathOf(w.imgUrl)
            // An empty path from AppHelpers.filePathOf posts SetAsResult(false, true) without touching the
            // wallpaper.
            if (path.isEmpty()) {
                resultEvent.value = ObjectHolder(SetAsResult(false, true))
                return@launch
            }
            val originFile = File(path)
            // The wallpaper manager receives the transformed copy, but the fallback below opens
            // the untransformed original file.
            val transformedFile = WallpaperHelper.transformWallpaperFile(context, originFile)

            val success = WallpaperHelper.setWallpaperByWallpaperManager(context, transformedFile, which)
            // If the manager fails, the set-as fallback is tried and handled takes its return
            // value while success stays false. For example, a failed manager call followed by a
            // successful fallback posts SetAsResult(true, false).
            var handled = success
            if (!success) {
                handled = WallpaperHelper.launchSetAsFile(context, originFile)
            }
            resultEvent.value = ObjectHolder(SetAsResult(handled, success))
        }
    }

    fun setWallpaper(context: Context) {
        viewModelScope.launch {
            val w = wallpaper ?: return@launch
            val path = AppHelpers.filePathOf(w.imgUrl)
            if (path.isEmpty()) {
                resultEvent.value = ObjectHolder(SetAsResult(false, true))
                return@launch
            }
            val originFile = File(path)
            val transformedFile = WallpaperHelper.transformWallpaperFile(context, originFile)

            // Follows the same flow as applyWithTarget but passes no target flag, so which screens
            // change is left to WallpaperHelper's default.
            val success = WallpaperHelper.setWallpaperByWallpaperManager(context, transformedFile)
            var handled = success
            if (!success) {
                handled = WallpaperHelper.launchSetAsFile(context, originFile)
            }
            resultEvent.value = ObjectHolder(SetAsResult(handled, success))
        }
    }
}

/*
 * Gathers small static helpers: logging under one tag, a gyroscope check, the preview size, and
 * moving a native ad view into a container.
 */
package com.bumptech.glide.load.resource.bitmap

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import android.view.ViewGroup
import ads.MaxAdHolder
import app.size.Resolution

/** App helpers that the shrunk build merged under this name; not part of Glide. */
object b0_2 {
    /**
     * All four log helpers write under this tag, so a single logcat filter on it shows every
     * level.
     */
    private const val TAG = "AdLib"

    /** Debug logs of the ad library. */
    @JvmStatic
    fun debug(message: String) = Log.d(TAG, message)

    @JvmStatic
    fun warn(message: String) = Log.w(TAG, message)

    @JvmStatic
    fun info(message: String) = Log.i(TAG, message)

    @JvmStatic
    fun verbose(message: String) = Log.v(TAG, message)

    /** Whether the device can show parallax wallpapers: they follow its gyroscope. */
    @JvmStatic
    fun hasGyroscope(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE)

    /** The size a wallpaper preview is drawn at. */
    @JvmStatic
    fun previewResolution(context: Context): Resolution = Resolution.previewResolution(context)

    /** Moves the holder's native ad view into [container], in place of what it held. */
    @JvmStatic
    fun placeNativeAd(holder: MaxAdHolder, container: ViewGroup) {
        (holder.nativeAdView.parent as? ViewGroup)?.removeView(holder.nativeAdView)
        // The ad view was detached from its old parent just above, because addView throws
        // IllegalStateException for a view that still has a parent. Clearing the container leaves
        // the ad as its only child.
        container.removeAllViews()
        container.addView(holder.nativeAdView)
    }
}

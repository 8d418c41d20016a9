/*
 * Static entry points, callable from Java, that each forward straight to one call: analytics
 * logging, opening the theme-applied page, or saving a video uri for the video wallpaper.
 */
package com.android.billingclient.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.valvobex.wallpaper.icon.ui.ThemeApplySuccessAct
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import wallpaper.VideoWallpaperEngine

/** App helpers that the shrunk build merged under this name; not part of Play Billing. */
object c_2 {
    /**
     * Passes bundle, layout and item unchanged to AnalyticsLogger.logEvent and returns its result.
     */
    @JvmStatic
    fun J(bundle: Bundle?, layout: String, item: String) = AnalyticsLogger.logEvent(bundle, layout, item)

    /** Opens the page shown after a theme wallpaper is applied. */
    @JvmStatic
    fun N(context: Context) {
        context.startActivity(Intent(context, ThemeApplySuccessAct::class.java))
    }

    /**
     * Applies a video as the video live wallpaper: VideoWallpaperEngine plays the saved uri. The
     * type and rotation are not kept: the player reads the rotation from the video itself.
     */
    @JvmStatic
    fun P(context: Context, type: Int, uri: Uri, rotation: Int) = VideoWallpaperEngine.saveUri(context, uri)
}

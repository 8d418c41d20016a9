package com.android.billingclient.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import wallpaper.VideoWallpaperEngine

/** App helpers that the shrunk build merged under this name; not part of Play Billing. */
object c_2 {
    @JvmStatic
    fun J(bundle: Bundle?, layout: String, item: String) = AnalyticsLogger.logEvent(bundle, layout, item)

    /** Goes to the home screen, where the newly set wallpaper shows. */
    @JvmStatic
    fun N(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /**
     * Applies a video as the video live wallpaper: VideoWallpaperEngine plays the saved uri. The
     * type and rotation are not kept: the player reads the rotation from the video itself.
     */
    @JvmStatic
    fun P(context: Context, type: Int, uri: Uri, rotation: Int) = VideoWallpaperEngine.saveUri(context, uri)
}

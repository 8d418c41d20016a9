/*
 * Logs each report as a Firebase Analytics event named layout_item, using one instance obtained
 * lazily on first use.
 */
package com.valvobex.wallpaper.misc.report

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.valvobex.wallpaper.WallpaperApplication

private val firebaseAnalytics by lazy {
    FirebaseAnalytics.getInstance(WallpaperApplication.context)
}

fun report(layout: String, item: String, extra: Bundle? = null) =
    firebaseAnalytics.logEvent("${layout}_${item}", extra)

package com.valvobex.wallpaper.misc.util

import android.content.Context
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.valvobex.wallpaper.R

// A bundled resource that cannot be loaded means the installed APK is incomplete.
public fun isApkIncomplete(applicationContext: Context): Boolean {
    // Only the load matters; any exception from it counts as incomplete, shows the toast and
    // returns true.
    return try {
        ContextCompat.getDrawable(applicationContext, R.drawable.splash_logo)
        false
    } catch (e: Exception) {
        Toast.makeText(applicationContext, "The app is incomplete. Please download the app from Google Play.", Toast.LENGTH_LONG).show()
        true
    }

}

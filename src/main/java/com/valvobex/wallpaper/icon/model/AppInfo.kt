/*
 * Holds a launchable activity's label and its ActivityInfo.
 */
package com.valvobex.wallpaper.icon.model

import android.content.pm.ActivityInfo

data class AppInfo(
    val appName: String,
    val activityInfo: ActivityInfo,
)

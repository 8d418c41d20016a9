/*
 * Holds the lowercased device manufacturer and builds the intent that opens this app's page in the
 * system settings.
 */
package com.valvobex.wallpaper.misc.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

object IntentUtils {
    @JvmStatic
    val manufacturer: String = Build.MANUFACTURER.lowercase()

    /** The app's own details screen in the system settings, where its permissions are set. */
    @JvmStatic
    fun defaultPermissionIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}

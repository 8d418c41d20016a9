package com.valvobex.wallpaper.ui.main

import android.util.Log
import com.google.android.ump.FormError

/** State of the consent form requested from the main screen. */
object UMPConsent {
    /** False until the consent info update succeeds. */
    @JvmStatic
    var isFormAvailable = false

    @JvmStatic
    fun showErrorLog(error: FormError) {
        Log.w("UserMessagingPlatform", "FormError ${error.errorCode}: ${error.message}")
    }
}

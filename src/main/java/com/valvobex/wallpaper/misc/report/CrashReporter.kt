package com.valvobex.wallpaper.misc.report

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.valvobex.wallpaper.misc.util.AppCoroutineScope
import kotlinx.coroutines.launch

fun initCrashCustomKey() {
    // The key is set inside a coroutine, so it is not guaranteed to be set when this function
    // returns.
    AppCoroutineScope.launch {
        Firebase.crashlytics.setCustomKey("crashType", "CustomReport")
    }
}

fun recordException2(t: Throwable) {
    Firebase.crashlytics.recordException(t)
}

/*
 * Sends throwables to Firebase Crashlytics as non-fatal reports and sets a custom key that tags
 * later reports. recordException, report and the Throwable extension all end in recordException2.
 */
package com.valvobex.wallpaper.misc.report

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.valvobex.wallpaper.misc.util.IoCoroutineScope
import kotlinx.coroutines.launch

object CrashReporter {
    fun initCrashCustomKey() {
        // The key is set in a launched coroutine, so a report made before it runs may lack the
        // key.
        IoCoroutineScope.INSTANCE.launch {
            Firebase.crashlytics.setCustomKey("crashType", "CustomReport")
        }
    }

    fun recordException2(t: Throwable) {
        Firebase.crashlytics.recordException(t)
    }

    fun recordException(t: Throwable) = recordException2(t)

    fun report(t: Throwable) = recordException2(t)
}

fun Throwable.recordException() = CrashReporter.recordException(this)

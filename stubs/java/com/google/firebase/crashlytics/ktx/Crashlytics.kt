// Stand-in for Firebase Crashlytics (no crash service here): keys and exceptions go to the log.
package com.google.firebase.crashlytics.ktx

import android.util.Log
import com.google.firebase.ktx.Firebase

class FirebaseCrashlytics internal constructor() {
    fun setCustomKey(key: String, value: String) {
        Log.i(TAG, "key $key = $value")
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "recorded", throwable)
    }

    private companion object {
        const val TAG = "Crashlytics"
    }
}

private val crashlyticsInstance = FirebaseCrashlytics()

val Firebase.crashlytics: FirebaseCrashlytics get() = crashlyticsInstance

// Stand-in for Firebase Remote Config (no config server here): nothing is ever fetched, so the
// config holds no keys and every caller gets the default it passes.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    /** The active values, by key: always empty here. */
    val all: Map<String, Any> = emptyMap()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Fetching fails: there is no server to fetch from. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forException(IllegalStateException("no remote config server"))

    fun getLong(key: String): Long = 0L

    fun getString(key: String): String = ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

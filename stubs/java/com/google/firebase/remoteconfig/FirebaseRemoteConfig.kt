// Stand-in for Firebase Remote Config (no config server here): nothing is ever fetched, so the
// config holds only the in-app defaults (none unless setDefaultsAsync is called) and every other
// key gives the caller the default it passes.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()

    /** The active values, by key: the in-app defaults, since nothing is fetched. */
    val all: Map<String, Any> get() = defaults

    /** Replaces the in-app defaults. */
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        defaults.clear()
        defaults.putAll(values)
        return Tasks.forResult(null)
    }

    /**
     * The settings are ignored here.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Fetching fails: there is no server to fetch from. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forException(IllegalStateException("no remote config server"))

    /**
     * A value that is not a whole number gives 0 here, unlike Remote Config, which throws
     * IllegalArgumentException.
     */
    fun getLong(key: String): Long = defaults[key]?.toString()?.toLongOrNull() ?: 0L

    fun getString(key: String): String = defaults[key]?.toString() ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

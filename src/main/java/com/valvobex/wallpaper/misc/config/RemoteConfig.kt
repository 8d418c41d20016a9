/*
 * Wraps a lazily created Firebase Remote Config instance that fetches at most once per 24 hours.
 * It offers a suspending fetch-and-activate and typed getters that return the caller's default
 * when a key is missing from all current values.
 */
package com.valvobex.wallpaper.misc.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object RemoteConfig {
    val remoteConfig: FirebaseRemoteConfig by lazy {
        FirebaseRemoteConfig.getInstance().apply {
            setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(FETCH_INTERVAL)
                    .build()
            )
        }
    }

    /**
     * Resumes with true only if the fetch-and-activate task succeeded, so a failed fetch returns
     * false instead of throwing.
     */
    suspend fun fetchAndActivate() = suspendCoroutine { continuation ->
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            continuation.resume(it.isSuccessful)
        }
    }

    fun getInt(key: String, defValue: Int = 0) =
        if (key in remoteConfig.all.keys) {
            // Reads the value as a Long and converts it to Int, which keeps only the low 32 bits.
            remoteConfig.getLong(key).toInt()
        } else {
            defValue
        }

    fun getLong(key: String, defValue: Long = 0L) =
        if (key in remoteConfig.all.keys) {
            remoteConfig.getLong(key)
        } else {
            defValue
        }

    fun getString(key: String, defValue: String = ""): String =
        if (key in remoteConfig.all.keys) {
            remoteConfig.getString(key)
        } else {
            defValue
        }

    /**
     * Each alias below calls getString with that method's default.
     */
    fun getValue(key: String) = getString(key)

    fun getConfig(key: String) = getString(key)

    fun getParams(key: String) = getString(key)

    operator fun get(key: String) = getString(key)

    private const val FETCH_INTERVAL: Long = 60 * 60 * 24 // 24h
}

/*
 * Every call goes to one private SharedPreferences file, fetched again from the application
 * context on each access. Every write uses apply, so readers see the value at once and it reaches
 * disk in the background. The boolean getters and setters are aliases of one another.
 */
package com.valvobex.util

import android.content.Context
import android.content.SharedPreferences
import com.valvobex.jbox2d.gl.NetworkUtils

/**
 * The app's one preference store. putInt and putLong take the value first, as their callers
 * write them; [SPUtils] reads and writes the same store with the key first.
 */
object PreferenceHelper {
    private const val NAME = "wallpaper_preferences"

    /**
     * Works only once WallpaperApplication.onCreate has set the app context.
     */
    private val preferences: SharedPreferences
        get() = NetworkUtils.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun get(key: String, defValue: Boolean): Boolean = getBoolean(key, defValue)

    fun put(key: String, value: Boolean) = putBoolean(key, value)

    fun getInt(key: String, defValue: Int = 0): Int = preferences.getInt(key, defValue)

    /**
     * The two parameter types differ, so swapped arguments fail to compile; putInt(3, "k") stores
     * 3 under "k".
     */
    fun putInt(value: Int, key: String) = preferences.edit().putInt(key, value).apply()

    fun getLong(key: String, defValue: Long = 0L): Long = preferences.getLong(key, defValue)

    fun putLong(value: Long, key: String) = preferences.edit().putLong(key, value).apply()

    fun getCurrentTheme(): String? = preferences.getString(KEY_CURRENT_THEME, null)

    /**
     * A null key removes the entry, so getCurrentTheme gives null again.
     */
    fun putCurrentTheme(key: String?) = preferences.edit().putString(KEY_CURRENT_THEME, key).apply()

    /** Marks [key] as unlocked in the app start numbered [createCount]. */
    fun recordUnlock(createCount: Int, key: String?) {
        // A null key writes nothing.
        if (key != null) putInt(createCount, key)
    }

    private const val KEY_CURRENT_THEME = "pref_current_theme"
}

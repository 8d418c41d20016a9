/*
 * Keeps the current gravity layout in memory, saves it as JSON in preferences, and pushes it to
 * the running live wallpaper's renderer.
 */
package com.valvobex.gwp

import android.content.Context
import com.google.gson.GsonBuilder
import com.valvobex.jbox2d.BoxElements

internal object GravityWallpaperSettings {

    internal val gson by lazy { GsonBuilder().create() }

    var activeEngine: ImageViewHolder? = null

    var boxElements: BoxElements? = null

    fun saveSettings(applicationContext: Context) {
        // With no layout in memory, nothing is saved or pushed.
        val elements = boxElements ?: return
        val prefs = applicationContext.getSharedPreferences("gravity_wallpaper_settings", 0)
        // apply writes to disk asynchronously, and the running engine receives the new layout
        // without waiting for that write.
        prefs.edit().putString("gravity_wallpaper", gson.toJson(elements)).apply()

        (activeEngine as GravityWallpaperService.GravityWallpaperEngine?)?.glRenderer?.boxElements = elements
    }
}

/** The name the DIY screens use for the same store. */
internal typealias GravityWallpaperStore = GravityWallpaperSettings

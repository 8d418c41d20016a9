/*
 * Loads the lucky config that saveLuckyConfigToCache writes to lucky_config.json in the app files
 * directory, falling back to a default LuckyConfig when the file is missing, cannot be read or
 * parsed, or parses to null.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import com.valvobex.wallpaper.WallpaperApplication
import com.valvobex.wallpaper.data.model.coin.LuckyConfig
import java.io.File

internal suspend fun LuckyViewModel.getLuckyConfigCache(): LuckyConfig = try {
    val application = getApplication<WallpaperApplication>()
    val cacheFile = File(application.filesDir, "lucky_config.json")
    if (!cacheFile.exists()) {
        LuckyConfig()
    } else {
        val json = cacheFile.readText()
        gson.fromJson(json, LuckyConfig::class.java) ?: LuckyConfig()
    }
} catch (e: Exception) {
    e.printStackTrace()
    LuckyConfig()
}

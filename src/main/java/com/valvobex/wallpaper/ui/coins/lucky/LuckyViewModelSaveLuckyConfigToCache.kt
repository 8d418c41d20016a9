/*
 * Writes the current config as JSON to lucky_config.json on the IO dispatcher, the file that
 * getLuckyConfigCache reads back. Write failures are only printed.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import androidx.lifecycle.viewModelScope
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.WallpaperApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

fun LuckyViewModel.saveLuckyConfigToCache() {
    viewModelScope.launch(Dispatchers.IO) {
        // lastSyncMillis is stored under last_lucky_time only while the timer is running.
        if (isTimerRunning) {
            PreferenceHelper.putLong(lastSyncMillis, "last_lucky_time")
        }
        try {
            val application = getApplication<WallpaperApplication>()
            val cacheFile = File(application.filesDir, "lucky_config.json")
            val json = gson.toJson(config)
            cacheFile.writeText(json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

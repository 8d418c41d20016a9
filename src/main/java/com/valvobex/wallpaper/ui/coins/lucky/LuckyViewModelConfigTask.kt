/*
 * Reads the cached lucky config from disk on the IO dispatcher.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LuckyViewModel.configTask() = withContext(Dispatchers.IO) {
    getLuckyConfigCache()
}

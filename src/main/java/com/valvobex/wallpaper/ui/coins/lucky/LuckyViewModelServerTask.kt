/*
 * Fetches the server time from the repository for loadLuckyConfig.
 */
package com.valvobex.wallpaper.ui.coins.lucky

internal suspend fun LuckyViewModel.serverTask() = repository.getServerTime()

/*
 * Fetches the coin acquisition task list from the repository for loadLuckyConfig.
 */
package com.valvobex.wallpaper.ui.coins.lucky

internal suspend fun LuckyViewModel.coinTask() = repository.getCoinAcquisitionTasks()

/*
 * Returns the wallpaper history straight from the repository, unchanged, in its Result.
 */
package com.valvobex.wallpaper.ui.setas

import com.valvobex.wallpaper.data.model.History
import com.valvobex.wallpaper.data.model.Result

internal suspend fun SetWpSuccessViewModel.loadNewFeedItemsHistoryTask(): Result<History> {
    return wallpapersRepository.getWallpapersHistory()
}

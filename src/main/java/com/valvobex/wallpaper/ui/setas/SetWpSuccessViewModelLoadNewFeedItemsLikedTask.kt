/*
 * Returns the liked wallpapers straight from the repository, unchanged, in its Result.
 */
package com.valvobex.wallpaper.ui.setas

import com.valvobex.wallpaper.data.model.LikedWallpaper
import com.valvobex.wallpaper.data.model.Result

internal suspend fun SetWpSuccessViewModel.loadNewFeedItemsLikedTask(): Result<LikedWallpaper> {
    return wallpapersRepository.getLikedWallpapers()
}

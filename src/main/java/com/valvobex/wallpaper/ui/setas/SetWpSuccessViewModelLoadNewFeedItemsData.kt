/*
 * Requests one page of mixed resources from the repository at the current nextOffset, using the
 * caller's page size.
 */
package com.valvobex.wallpaper.ui.setas

import com.valvobex.wallpaper.data.apimodel.ApiWallpaper
import com.valvobex.wallpaper.data.model.Result

internal suspend fun SetWpSuccessViewModel.loadNewFeedItemsData(
    pageSize: Int
): Result<ApiWallpaper> {
    return wallpapersRepository.getMixResources("anmore", nextOffset, pageSize)
}

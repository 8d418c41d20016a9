/*
 * Works out the pixel width and height of one grid cell for a given column count and caches the
 * result per count. Each cell gets an equal share of the screen width left after margins and gaps,
 * and takes the screen's aspect ratio.
 */
package com.valvobex.wallpaper.ui.feed

import android.content.Context
import androidx.collection.ArrayMap
import com.valvobex.util.ScreenUtil

private val gridSizeCache = ArrayMap<Int, Pair<Int, Int>>(2)
private val gridSizeCacheAlt = ArrayMap<Int, Pair<Int, Int>>(2)
val mysteryViewParams: MysteryChildViewParams by lazy(WallpaperFeedMysteryViewParams)


fun getGridItemSize(context: Context, itemCount: Int): Pair<Int, Int> {
    if (gridSizeCache.containsKey(itemCount)) {
        val item = gridSizeCache.getOrDefault(itemCount, null)
        if (item != null) return item
    }
    // 32dp of outer margins plus 5dp between neighbouring items
    val divider = ScreenUtil.dpToPx((itemCount - 1) * 5 + 32)
    // For 3 columns the reserved space is (3 - 1) * 5 + 32 = 42dp, so each cell gets a third of
    // the screen width minus 42dp in pixels.
    val placeholderWidth =  (ScreenUtil.screenWidth - divider) / itemCount
    val placeholderHeight = placeholderWidth / ScreenUtil.getScreenRatio(context)
    val item= Pair(
        (placeholderWidth + 0.5).toInt(),
        (placeholderHeight + 0.5).toInt()
    )
    gridSizeCache[itemCount] = item
    return item
}

/*
 * Fetches the next page and merges it into the current feed after the pendingItems held back from
 * the last merge, then publishes the result and sets the loading-more flag to false.
 */
package com.valvobex.wallpaper.ui.setas

import com.valvobex.wallpaper.data.model.FeedLoadingMore
import com.valvobex.wallpaper.data.model.append
import com.valvobex.wallpaper.data.model.trim
import kotlinx.coroutines.CoroutineScope

private suspend fun SetWpSuccessViewModel.loadMore(scope: CoroutineScope) {
    val newData = loadNewFeedItems(scope, 30)
    // remove loading item
    val res = mutableFeedItems.d()?.let { list ->
        if (list.isNotEmpty()) {
            // The loading marker is dropped, and the pending items go first.
            val oldList = (pendingItems + list.minus(FeedLoadingMore)).toMutableList()
            append(oldList, newData)
            pendingItems.clear()
            // pendingItems is refilled from what trim returns, ready for the next load.
            val trimList = trim(oldList)
            pendingItems.addAll(trimList)
            oldList
        } else {
            newData
        }
    } ?: newData
    mutableFeedItems.j(res)
    mutableLoadingMore.j(false)
}

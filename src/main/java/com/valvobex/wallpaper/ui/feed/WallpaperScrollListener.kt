/*
 * Pages the feed and fills ads as the grid scrolls. Near the end it marks a next-page load,
 * appends a FeedLoadingMore footer and calls loadNextPage in the view model's scope. When
 * scrolling stops it fills native ads at once, then again when the main thread goes idle.
 */
package com.valvobex.wallpaper.ui.feed

import android.os.Looper

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvobex.wallpaper.data.model.FeedLoadingMore
import com.valvobex.wallpaper.misc.util.IdleHandlerAction
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class WallpaperScrollListener(
    val layoutManager: GridLayoutManager,
    val fragment: FeedTab
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // This fires ahead of the end, e.g. 12 children, last visible 40 and 50 items give 12 + 40
        // = 52 >= 50.
        if (layoutManager.childCount + layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount) {
            val viewModel = fragment.viewModel
            // No new request while the first or the next page is loading. An offset of -1 also stops
            // paging.
            if (viewModel.loadingState.value == true || viewModel.loadingNextPage.value == true || viewModel.offset == -1) return
            // The flag is set before launching, so further onScrolled calls return early until the
            // page finishes.
            viewModel.loadingNextPage.value = true
            val currentList = viewModel.itemsState.value
            if (!currentList.isNullOrEmpty()) {
                viewModel.itemsState.value = currentList + FeedLoadingMore
            }
            viewModel.viewModelScope.launch {
                viewModel.loadNextPage()
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Nothing is filled unless scrolling has stopped on an added, resumed tab and remove-ads
        // is not bought.
        if (!(newState == RecyclerView.SCROLL_STATE_IDLE && fragment.isAdded && fragment.isResumed)
            || SubscribeManager.isRemoveAdsPurchased()
        ) return
        fragment.fillNativeAds(recyclerView)
        // Runs once the main thread has nothing else to do.
        val action: () -> Unit = {
            fragment.binding?.wallpapersRecyclerView?.let { fragment.fillNativeAds(it) }
        }
        Looper.myQueue().addIdleHandler(IdleHandlerAction(action))
    }
}

/*
 * Builds the paged feed shown after a wallpaper is set: a fixed header row followed by mixed
 * wallpaper items. The constructor requests the first page, and loadMore appends later pages.
 * Three things gate loadMore: loadBlocked, the loading flag and nextOffset. loadNewFeedItems
 * fetches wallpapers, history and liked items in parallel and mixes them. For a short page it also
 * moves themes into their own section.
 */
package com.valvobex.wallpaper.ui.setas

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.data.apimodel.ApiWallpaper
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.FeedLoadingMore
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.ThemeItem
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.data.model.generateMixWallpaperList
import com.valvobex.wallpaper.data.source.WallpapersRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SetWpSuccessViewModel(application: Application, val wallpapersRepository: WallpapersRepository) : AndroidViewModel(application) {
    companion object {
        /**
         * Computed once, when the companion is first used, from b0_2.hasGyroscope on the app
         * context; it is passed to every generateMixWallpaperList call as the last argument.
         */
        private val enableMix = b0_2.hasGyroscope(NetworkUtils.appContext())
    }

    /**
     * Read only when a short page arrives, as the title of the SectionItem before ThemeItem;
     * footerTitle plays the same role after it. Setting either one affects pages that arrive
     * afterwards.
     */
    var headerTitle = ""

    var footerTitle = ""

    /**
     * Offset reported by the last successful page; -1, also used when the response has no offset,
     * stops loadMore. A failed page leaves it unchanged, so the next loadMore asks for the same
     * offset again.
     */
    var nextOffset = 0

    var loadBlocked = false

    /** A tapped wallpaper to open in detail. */
    internal val mutableInitialItems = MutableLiveData<ObjectHolder<Wallpaper>>()

    val initialItems = mutableInitialItems

    /** A tapped wallpaper to preview first (wallpaper_preview_show). */
    internal val mutableAdItems = MutableLiveData<ObjectHolder<Wallpaper>>()

    val adItems = mutableAdItems

    internal val mutableFeedItems = MutableLiveData<List<FeedItem>>()

    /**
     * The same LiveData object as mutableFeedItems, so both names read and write one list value.
     */
    val feedItems = mutableFeedItems

    val itemList = ArrayList<FeedItem>()

    internal val mutableLoadingMore = MutableLiveData<Boolean>()

    internal val mutableRefreshing = MutableLiveData<Boolean>()

    val refreshing = mutableRefreshing

    var themeWallpapers: MutableList<ThemeWallpaper>? = null

    init {
        // The first row is always SetWpSuccessHeaderItem, both before and after the first page arrives.
        val mInitialItems = ArrayList<FeedItem>()
        mInitialItems.add(SetWpSuccessHeaderItem)
        feedItems.setValue(mInitialItems)

        // Until the first page is in, loadMore waits, so the same page is not asked for twice.
        loadBlocked = true
        viewModelScope.launch {
            // setValue is called here on the main thread because viewModelScope uses the main
            // dispatcher. The header is prepended because the fetched list never contains it.
            val items = loadNewFeedItems(this, 0)
            mutableFeedItems.setValue(listOf(SetWpSuccessHeaderItem) + items)
            loadBlocked = false
        }
    }

    override fun onCleared() {
        loadBlocked = false
    }

    /**
     * Does nothing while the first page is pending, while another page is loading, or once
     * nextOffset is -1. Otherwise it shows a FeedLoadingMore row and fetches the next page. It
     * then re-reads the current list, drops every FeedLoadingMore row and appends the new items,
     * so rows changed in the meantime are kept.
     */
    fun loadMore() {
        if (!loadBlocked && mutableLoadingMore.value != true && nextOffset != -1) {
            mutableLoadingMore.setValue(true)
            val currentItems = mutableFeedItems.value
            // A null or empty list gets no loading row; the filter below copes with both cases.
            if (!currentItems.isNullOrEmpty()) {
                mutableFeedItems.setValue(currentItems.plus(FeedLoadingMore))
            }
            viewModelScope.launch {
                val newItems = loadNewFeedItems(this, nextOffset)
                val items = mutableFeedItems.value.orEmpty().filter { item -> item !is FeedLoadingMore }
                mutableFeedItems.setValue(items + newItems)
                mutableLoadingMore.setValue(false)
            }
        }
    }

    /**
     * Starts the three loads as children of the caller's scope so they run concurrently, then
     * waits for all of them. Returns an empty list when the wallpaper result is not Result.Success
     * or has no items. In the second case nextOffset has already been updated.
     */
    suspend fun loadNewFeedItems(scope: CoroutineScope, offset: Int): List<FeedItem> {
        val wallpaperDeferred = scope.async {
            loadNewFeedItemsData(30)
        }
        val historyDeferred = scope.async {
            loadNewFeedItemsHistoryTask()
        }
        val likeHistoryDeferred = scope.async {
            loadNewFeedItemsLikedTask()
        }
        val historyList = historyDeferred.await()
        val wallpaperResult = wallpaperDeferred.await()
        val likeHistoryList = likeHistoryDeferred.await()

        if (wallpaperResult !is Result.Success<*>) {
            return emptyList()
        }
        val apiWallpaper: ApiWallpaper = wallpaperResult.data as ApiWallpaper
        nextOffset = apiWallpaper.offset ?: -1
        val wallpaperItems = apiWallpaper.items
        if (wallpaperItems == null) {
            return emptyList()
        }

        val newItems = generateMixWallpaperList(wallpaperItems, historyList, likeHistoryList, enableMix)
        // A short page moves its themes into a separate section between two titles
        if (nextOffset in 1..30) {
            // Example: with nextOffset 12 the list becomes header section, ThemeItem, footer
            // section, then the non-theme items in their mixed order. With nextOffset 0, 31 or -1
            // the mixed list is returned unchanged.
            val (allThemes, nonTheme) = newItems.partition { it is ThemeWallpaper }
            // Replaced, not extended, on each short page, so it holds only the themes of the
            // latest one.
            themeWallpapers = mutableListOf()
            themeWallpapers!!.addAll(allThemes.filterIsInstance<ThemeWallpaper>())
            val newChangedItems = nonTheme.toMutableList()
            newChangedItems.apply {
                add(0, SectionItem("", headerTitle, 1,0))
                add(1, ThemeItem)
                add(2, SectionItem("", footerTitle, 1,0))
            }
            return newChangedItems
        } else {
            return newItems
        }
    }
}

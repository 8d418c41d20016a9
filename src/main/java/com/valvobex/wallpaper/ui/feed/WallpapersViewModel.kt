/*
 * Loads the wallpaper feed for one page and publishes it through itemsState. Construction calls
 * loadInitial, which runs the page request, history and likes fetches together and builds the item
 * list; on the home page a mid-range offset adds theme rows, a section header and an ad
 * placeholder. The other LiveData fields are state and event channels that this class declares but
 * does not post to. Clearing the ViewModel destroys the native ads held in the current list.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.NativeItemPlaceholder
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.ThemeItem
import com.valvobex.wallpaper.data.model.ThemeTitleItem
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.data.model.generateDisposeAfterFeedItemList
import com.valvobex.wallpaper.data.model.generateMixWallpaperList
import com.valvobex.wallpaper.data.source.WallpapersRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class WallpapersViewModel(
    private val page: String,
    private val wallpapersRepository: WallpapersRepository
) : ViewModel() {

    val themeState = MutableLiveData<Boolean>()
    /**
     * Each View field is the same object as its State field, not a read-only copy.
     */
    val themeStateView = themeState
    /**
     * Set only by the home theme branch of loadNewFeedItems and null until then.
     */
    var themeWallpapers: ArrayList<ThemeWallpaper>? = null

    val itemsState = MutableLiveData<List<FeedItem>>()
    val items = itemsState
    val feedItems = arrayListOf<FeedItem>()

    /**
     * Taken from the page response, or -1 when it has none; values 1 to 30 enable the home theme
     * layout.
     */
    private var offset: Int = 0
    private var hasMore: Boolean = false

    val loadingState = MutableLiveData<Boolean>()
    val loadingStateView = loadingState
    val errorState = MutableLiveData<Boolean>()
    val refreshState = MutableLiveData<Boolean>()
    val refreshStateView = refreshState
    val navigationState = MutableLiveData<Boolean>()
    val navigationStateView = navigationState
    val detailState = MutableLiveData<Boolean>()
    val detailStateView = detailState
    val shareState = MutableLiveData<Boolean>()
    val shareStateView = shareState
    val referEvent = MutableLiveData<ObjectHolder<Pair<String, String>>>()
    val referEventView = referEvent
    val installedEvent = MutableLiveData<ObjectHolder<String>>()
    val installedEventView = installedEvent
    val selectEvent = MutableLiveData<ObjectHolder<Int>>()
    val selectEventView = selectEvent

    init {
        loadInitial()
    }

    override fun onCleared() {
        itemsState.value?.let {
            for (feedItem in it) {
                when (feedItem) {
                    is NativeItem -> feedItem.destroy()
                    is MaxNativeItem -> feedItem.nativeAd.destroy()
                    else -> {}
                }
            }
        }
    }

    fun loadInitial() {
        // Loads only when no items are set yet, so a later call with items present does nothing.
        if (itemsState.value.isNullOrEmpty()) {
            loadingState.value = true
            viewModelScope.launch(block = {
                itemsState.value = loadNewFeedItems()
                loadingState.value = false
            })
        }
    }

    /**
     * All three fetches start before any await, so they run together; only a Success page result
     * builds a list, and anything else returns an empty one.
     */
    private suspend fun CoroutineScope.loadNewFeedItems(): List<FeedItem> {

        val remoteRequest = if (page == HOME) {
            async { wallpapersRepository.fetchHome() }
        } else {
            async { wallpapersRepository.fetchSections() }
        }

        val historyTask = async { wallpapersRepository.fetchHistory() }
        val likedTask = async { wallpapersRepository.fetchLiked() }

        val histories = historyTask.await()
        val walls = remoteRequest.await()
        val likes = likedTask.await()

        if (walls is Result.Success) {
            offset = walls.data.offset ?: -1
            if (page == HOME) {
                walls.data.items?.let {
                    val feedItemList = generateMixWallpaperList(
                        it, histories, likes, enableFeedCache
                    )
                    // Example: offset 20 gives theme title, theme row and section header at
                    // indices 0 to 2, then the non-theme items; offset 0, -1 or 31 returns the
                    // mixed list as is.
                    if (offset in 1..30) {
                        // Theme wallpapers get their own row; the header rows go on top of the rest.
                        val (themeItems, others) = feedItemList.partition { it is ThemeWallpaper }
                        themeWallpapers = ArrayList(themeItems.filterIsInstance<ThemeWallpaper>())
                        val mutableList = others.toMutableList()
                        mutableList.add(0,ThemeTitleItem)
                        mutableList.add(1,ThemeItem)
                        mutableList.add(2,SectionItem("", "TikTok Hot Search \uD83D\uDD0D", 1,0))
                        // Index 12 counts the three header rows, so with 13 rows the placeholder
                        // lands before the last one.
                        if(mutableList.count()>12){
                            mutableList.add(12,NativeItemPlaceholder)
                        }
                        return mutableList
                    } else {
                        return feedItemList
                    }
                }

            } else {
                // Non-home pages build the list from sections; null sections fall through to the
                // empty list.
                walls.data.sections?.let { sections ->
                    return generateDisposeAfterFeedItemList(
                        sections, histories, likes, enableFeedCache
                    )
                }
            }
        }
        return emptyList()
    }

    /**
     * Copies the list before replacing, so observers get a new instance; an unset list or
     * out-of-range index changes nothing.
     */
    fun updateItemAt(index: Int, item: FeedItem) {
        val list = itemsState.value ?: return
        if (index >= 0 && index < list.size) {
            val newList = ArrayList(list)
            newList[index] = item
            itemsState.value = newList
        }
    }

    companion object {
        /**
         * Evaluated once when the companion is first used, then passed to both list builders.
         */
        val enableFeedCache = b0_2.hasGyroscope(NetworkUtils.appContext())
    }
}

/**
 * Page value that selects fetchHome; any other page fetches sections.
 */
const val HOME = "home"

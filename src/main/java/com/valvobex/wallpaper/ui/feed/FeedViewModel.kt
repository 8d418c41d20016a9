package com.valvobex.wallpaper.ui.feed

import ads.AdManager
import androidx.lifecycle.LifecycleOwner
import app.ad.AdCallback2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.FeedLoadingMore
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.NativeItemPlaceholder
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.ThemeItem
import com.valvobex.wallpaper.data.model.ThemeTitleItem
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.data.apimodel.toThemeItems
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.append
import com.valvobex.wallpaper.data.model.generateDisposeAfterFeedItemList
import com.valvobex.wallpaper.data.model.updateStateFromHistory
import com.valvobex.wallpaper.data.model.updateStateFromLiked
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.ad.WallpaperFeedNativeAd
import kotlinx.coroutines.launch

/**
 * The feed of one tab: its pages by offset, with the state of history and likes applied, and the
 * events the tab acts on.
 */
class FeedViewModel(private val repository: WallpapersRepository) : ViewModel() {
    /** The tab's page name, as the API knows it (home, live, 4d, gravity). */
    var page: String = ""

    val itemsState = MutableLiveData<List<FeedItem>>()
    val feedItems: LiveData<List<FeedItem>> get() = itemsState
    val items: LiveData<List<FeedItem>> get() = itemsState

    /** True while the first page loads. */
    val loadingState = MutableLiveData<Boolean>()
    val loadingStateView: LiveData<Boolean> get() = loadingState

    /** True while the first page failed to load: the tab shows its error and retry button. */
    val refreshState = MutableLiveData<Boolean>()
    val refreshStateView: LiveData<Boolean> get() = refreshState

    /** The retry button's event: the tab loads the first page again. */
    val navigationState = MutableLiveData<ObjectHolder<Unit>>()

    /** True while a next page is being loaded (the scroll listener sets it), false again after. */
    val loadingNextPage = MutableLiveData<Boolean>()

    /** The offset of the next page; -1 once the feed has no more. */
    var offset = 0
    var hasMore = true

    var themeWallpapers: ArrayList<ThemeWallpaper>? = null
    val themeState = MutableLiveData<ObjectHolder<Boolean>>()
    val selectEvent = MutableLiveData<ObjectHolder<Int>>()
    val referEvent = MutableLiveData<ObjectHolder<Pair<String, String>>>()
    val installedEvent = MutableLiveData<ObjectHolder<String>>()

    val openDetailEvent: MutableLiveData<Wallpaper> = OneShot()
    val selectedWallpaperEvent: MutableLiveData<Wallpaper> = OneShot()
    val scrollToTopEvent: MutableLiveData<Unit> = OneShot()
    val nativeAdLoadedEvent: MutableLiveData<Unit> = OneShot()
    val itemChangedEvent: MutableLiveData<Int> = OneShot()
    val dataChangedEvent: MutableLiveData<Unit> = OneShot()

    /** Loads the first page of [page], once. */
    fun start(page: String) {
        if (this.page == page) return
        this.page = page
        load()
    }

    /** Loads the first page of [page] (again, after a failure, when the retry button asks). */
    fun load() {
        loadingState.value = true
        viewModelScope.launch {
            offset = 0
            val items = loadPage()
            refreshState.value = items == null
            itemsState.value = items ?: emptyList()
            loadingState.value = false
            scrollToTopEvent.value = Unit
            if (items.orEmpty().any { it is NativeItemPlaceholder }) {
                WallpaperFeedNativeAd.addAdListener(nativeAdListener)
                AdManager.getLoader(WallpaperFeedNativeAd.oid)?.load()
            }
        }
    }

    /** The feed's native ad: each load is told to the tab, which puts it in a placeholder. */
    private val nativeAdListener = object : AdCallback2() {
        override fun onAdLoaded(oid: String) {
            nativeAdLoadedEvent.value = Unit
        }
    }

    suspend fun loadNextPage() {
        val next = if (offset == -1) null else loadPage()
        val items = itemsState.value.orEmpty().filter { it !== FeedLoadingMore }.toMutableList()
        next?.let { items.append(it) }
        itemsState.value = items
        loadingNextPage.value = false
    }

    /** The items of the page at [offset], or null when it failed; moves [offset] on. */
    private suspend fun loadPage(): List<FeedItem>? {
        val first = offset == 0
        val result = repository.getWallpapers(page, offset, PAGE_SIZE)
        if (result !is Result.Success) return null
        val sections = result.data.sections.orEmpty()
        val nextOffset = result.data.offset ?: -1
        offset = if (sections.isEmpty() || nextOffset <= offset) -1 else nextOffset
        hasMore = offset != -1
        val items = generateDisposeAfterFeedItemList(
            sections, repository.getWallpapersHistory(), repository.getLikedWallpapers(),
            b0_2.hasGyroscope(NetworkUtils.appContext())
        )
        return if (first && page == "home") withThemes(items) else items
    }

    /** The home feed opens with the theme title and the banner of the themes, when there are any. */
    private suspend fun withThemes(items: List<FeedItem>): List<FeedItem> {
        val themes = (repository.getThemes(0, PAGE_SIZE) as? Result.Success)?.data?.sections.orEmpty()
            .toThemeItems().filterIsInstance<ThemeWallpaper>()
        if (themes.isEmpty()) return items
        themeWallpapers = ArrayList(themes)
        return listOf<FeedItem>(ThemeTitleItem, ThemeItem) + items
    }

    fun openWallpaper(wallpaper: Wallpaper) {
        selectedWallpaperEvent.value = wallpaper
        openDetailEvent.value = wallpaper
    }

    fun updateItem(index: Int, item: FeedItem) {
        val list = itemsState.value ?: return
        if (index !in list.indices) return
        itemsState.value = ArrayList(list).also { it[index] = item }
        itemChangedEvent.value = index
    }

    /** Applies what history and likes now say to the wallpapers shown, as after a detail page. */
    fun refreshWallpaperState() {
        viewModelScope.launch {
            val items = itemsState.value ?: return@launch
            (repository.getWallpapersHistory() as? Result.Success)?.let { items.updateStateFromHistory(it.data) }
            (repository.getLikedWallpapers() as? Result.Success)?.let { items.updateStateFromLiked(it.data) }
            dataChangedEvent.value = Unit
        }
    }

    override fun onCleared() {
        AdManager.removeListener(WallpaperFeedNativeAd.oid, nativeAdListener)
        itemsState.value?.forEach { feedItem ->
            when (feedItem) {
                is NativeItem -> feedItem.destroy()
                is MaxNativeItem -> feedItem.nativeAd.destroy()
                else -> {}
            }
        }
    }

    /** A value that reaches an observer once, so a new view does not act on an old event again. */
    private class OneShot<T> : MutableLiveData<T>() {
        private var pending = false

        override fun setValue(value: T) {
            pending = true
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) {
                if (pending) {
                    pending = false
                    observer.onChanged(it)
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

/*
 * Backs the liked-wallpapers screen. getLikedWallpaper loads the liked items, copies state from
 * matching history entries, optionally inserts a cached native ad and publishes the list through
 * LiveData. changeLockLikedWallpaper toggles the like of the wallpaper set by updateWallpaper,
 * updates its state in memory and gives the new state to the caller. It then logs an event when a
 * report is set, and persists the change in the background.
 */
package com.valvobex.wallpaper.ui.my.like

import ads.AdManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.misc.util.AppDispatchers2
import kotlinx.coroutines.launch
import com.valvobex.wallpaper.misc.report.coinExtra
import com.valvobex.wallpaper.misc.report.extra

class WallpaperLikedViewModel(private val wallpapersRepository: WallpapersRepository) :
    ViewModel() {

    @Volatile
    var loading = false
    var refreshed = false
    /**
     * Guards changeLockLikedWallpaper against re-entry. It is set and cleared within the same
     * synchronous call, so only a nested call made during syncLikeState would see it true.
     */
    var processing = false
    /**
     * When set, every toggle, whether liking or unliking, logs a liked event with these values to
     * both analytics loggers.
     */
    var report: WallpaperLikedReport? = null
    var onSuccessCallback: (() -> Unit)? = null
    var onErrorCallback: (() -> Unit)? = null

    init {
        resetFlags()
    }

    override fun onCleared() {
        resetFlags()
    }

    val loadingLiveData = MutableLiveData<Boolean>()

    val emptyEvent = MutableLiveData<ObjectHolder<Unit>>()
    val emptyLiveData: LiveData<ObjectHolder<Unit>>
        get() = emptyEvent

    val likedWallpapers = MutableLiveData<Pair<MutableList<FeedItem>, Boolean>>()
    val likedWallpapersLiveData: LiveData<Pair<MutableList<FeedItem>, Boolean>>
        get() = likedWallpapers

    val errorEvent = MutableLiveData<ObjectHolder<Unit>>()
    val errorLiveData: LiveData<ObjectHolder<Unit>>
        get() = errorEvent

    var onResultCallback: ((Boolean) -> Unit)? = null

    val selectedWallpaper = MutableLiveData<Wallpaper?>()
    val selectedWallpaperLiveData: LiveData<Wallpaper?>
        get() = selectedWallpaper

    fun changeLockLikedWallpaper(finish: (Int) -> Unit) {
        if (processing) return

        val wallpaper = selectedWallpaper.value ?: return
        processing = true
        val liked: Boolean
        val likedState: Int
        // Any nonzero state counts as liked, so it toggles to 0 and the stored like is deleted; 0
        // toggles to 1 and the like is saved. For example, state 1 gives likedState 0 and liked
        // true.
        if (wallpaper.state.likedState != 0) {
            liked = true
            likedState = 0
        } else {
            liked = false
            likedState = 1
        }
        wallpaper.state.syncLikeState(likedState)

        processing = false
        // The caller receives the new state before logging and before the repository write starts.
        finish.invoke(likedState)

        report?.apply {
            val bundle = wallpaper.extra(source)
            bundle.putString("reason", reason)
            // The report total goes into the bundle with the fixed coin config version 2.
            coinExtra(total, 2, bundle)
            AnalyticsLogger.logEvent(bundle, "wallpaper", "liked")
            Analytics.logEvent(bundle, "wallpaper", "liked")
        }

        // The write is launched on AppDispatchers2.INSTANCE rather than viewModelScope and is not
        // awaited. Here liked holds the state before the toggle, which is why true leads to a
        // delete.
        AppDispatchers2.INSTANCE.launch {
            if (liked) {
                wallpapersRepository.deleteLikedWallpaper(wallpaper)
            } else {
                wallpapersRepository.saveLikedWallpaper(wallpaper)
            }
        }
    }

    /** Set by the detail pages: the like ad's unlock, cancel and buy-coins choices. */
    var onUnlockClick: (() -> Unit)? = null
    var onCancelClick: (() -> Unit)? = null
    var onBuyCoinsClick: (() -> Unit)? = null
    var onFailureCallback: (() -> Unit)? = null

    /** The wallpaper whose like the next change toggles. */
    fun updateWallpaper(wallpaper: Wallpaper) {
        selectedWallpaper.value = wallpaper
    }

    /**
     * Clears only loading and refreshed, leaving processing, the selection and all callbacks
     * unchanged.
     */
    fun resetLikeState() = resetFlags()

    fun resetFlags() {
        loading = false
        refreshed = false
    }

    fun getLikedWallpaper() {
        viewModelScope.launch {
            loadingLiveData.value = true
            // Both queries finish, one after the other, before either result is used. A failed
            // liked query is treated the same as an empty one.
            val result = wallpapersRepository.getLikedWallpapers()
            val historyResult = wallpapersRepository.getWallpapersHistory()
            val likedWallpapers: List<Wallpaper>? =
                if (result is Result.Success) result.data.wallpapers else null
            if (likedWallpapers.isNullOrEmpty()) {
                loadingLiveData.value = false
                emptyEvent.value = ObjectHolder(Unit)
                return@launch
            }

            // Carry over the state kept in the history
            if (historyResult is Result.Success) {
                val historyWallpapers = historyResult.data.wallpapers
                if (!historyWallpapers.isNullOrEmpty()) {
                    // Matching is by key and uses the first history entry found. Liked wallpapers
                    // with no history entry keep their own state.
                    likedWallpapers.forEach { item ->
                        historyWallpapers.firstOrNull { it.key == item.key }?.let {
                            item.state.set(it.state)
                        }
                    }
                }
            }

            val items = mutableListOf<FeedItem>()
            items.addAll(likedWallpapers)

            if (!SubscribeManager.isRemoveAdsPurchased()) {
                // Only a cached ad that is still valid is shown
                val ad = AdManager.getAdLoader("my_native")?.cachedAd()?.takeIf { it.isValid() }?.ad
                // Only a NativeAd is inserted here. Any other cached ad type, or no ad at all,
                // fires errorEvent, while the list is still published without an ad.
                if (ad is NativeAd) {
                    items.add(AppHelpers.nativeAdPosition(items), NativeItem(ad))
                } else {
                    errorEvent.value = ObjectHolder(Unit)
                }
            }

            loadingLiveData.value = false
            this@WallpaperLikedViewModel.likedWallpapers.value = Pair(items, true)
        }
    }
}

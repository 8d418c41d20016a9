/*
 * Loads the saved-wallpaper history and exposes it through LiveData for the saved screen.
 * getSavedWallpaper runs in viewModelScope and sets a loading flag. It either signals an empty
 * result or copies like state from the liked list onto matching history items. Unless ad removal
 * was purchased, it inserts a loaded native ad and then publishes the combined list.
 */
package com.valvobex.wallpaper.ui.my.saved

import ads.AdManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import kotlinx.coroutines.launch
import ads.MaxAdHolder

class WallpaperSavedViewModel(
    private val repository: WallpapersRepository
) : ViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = _loading

    /**
     * Each emission wraps Unit in a new ObjectHolder, so repeated empty results are separate
     * values.
     */
    private val _emptyEvent = MutableLiveData<ObjectHolder<Unit>>()
    val emptyEventLive: LiveData<ObjectHolder<Unit>> = _emptyEvent

    /**
     * getSavedWallpaper always pairs the list with true; the internal setter lets other code in
     * the module publish here too.
     */
    internal val _wallpapers = MutableLiveData<Pair<ArrayList<FeedItem>, Boolean>>()
    val wallpapersLive: LiveData<Pair<ArrayList<FeedItem>, Boolean>> = _wallpapers

    private val _adFailedEvent = MutableLiveData<ObjectHolder<Unit>>()
    val adFailedEventLive: LiveData<ObjectHolder<Unit>> = _adFailedEvent

    fun getSavedWallpaper() {
        viewModelScope.launch {
            _loading.value = true
            // A failed result and null wallpapers both become an empty list, which takes the
            // empty-event path below.
            val list = when (val result = repository.getWallpapersHistory()) {
                is Result.Success -> result.data.wallpapers
                else -> null
            } ?: arrayListOf()

            if (list.isEmpty()) {
                _loading.value = false
                _emptyEvent.value = ObjectHolder(Unit)
                return@launch
            }

            when (val result = repository.getLikedWallpapers()) {
                is Result.Success -> {
                    val liked = result.data.wallpapers
                    if (!liked.isNullOrEmpty()) {
                        // Items are matched by key, and the first liked item with that key
                        // supplies the state.
                        list.forEach { wallpaper ->
                            liked.find { it.key == wallpaper.key }?.let {
                                wallpaper.state.syncLikeState(it.state)
                            }
                        }
                    }
                }
                else -> {}
            }
            val dataList = arrayListOf<FeedItem>()
            dataList.addAll(list)

            if (!SubscribeManager.isRemoveAdsPurchased()) {
                // add ad
                val ad = AdManager.getLoadedAd("my_native")
                // The list is non-empty here, so lastIndex is at least 0 and the ad goes before
                // the last wallpaper. With three wallpapers the order is 0, 1, ad, 2; with one
                // wallpaper, the ad comes first.
                when(ad) {
                    is NativeAd -> dataList.add(dataList.lastIndex, NativeItem(ad))
                    is MaxAdHolder -> dataList.add(dataList.lastIndex, MaxNativeItem(ad))
                    else -> _adFailedEvent.value = ObjectHolder(Unit)
                }
            }

            // Loading is cleared before the list is published; the empty path clears it before its
            // early return.
            _loading.value = false
            _wallpapers.value = dataList to true
        }
    }
}

/*
 * Exposes the repository's wallpaper history to the screen as LiveData and emits one-shot
 * navigation events. Building the view model sets the loading flag and starts a refresh in
 * viewModelScope; the flag is cleared once the refresh returns. Every history result flows through
 * distinctUntilChanged into items and then into empty, so both follow the repository without any
 * manual refresh calls.
 */
package com.valvobex.wallpaper.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.valvobex.wallpaper.Event
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.source.WallpapersRepository
import kotlinx.coroutines.launch

class WallpapersHistoryViewModel(
    wallpapersRepository: WallpapersRepository
) : ViewModel() {
    
    private val _dataLoading = MutableLiveData<Boolean>()
    val dataLoading: LiveData<Boolean> = _dataLoading

    /**
     * distinctUntilChanged drops an emission equal to the previous one, so items and empty are not
     * recomputed for an identical result.
     */
    private val _result = wallpapersRepository.observeWallpapersHistory().distinctUntilChanged()

    /**
     * Any non-success result, such as loading or error, maps to null rather than a stale list.
     */
    val items: LiveData<List<Wallpaper>?> = _result.map {
        if (it is Result.Success) it.data.wallpapers
        else null
    }

    /**
     * True both when items is null (no successful result) and when the history list has no
     * entries.
     */
    val empty: LiveData<Boolean> = items.map { it.isNullOrEmpty() }

    private val _showWallpaperDetailEvent = MutableLiveData<Event<Wallpaper>>()
    val showWallpaperDetailEvent: LiveData<Event<Wallpaper>> = _showWallpaperDetailEvent

    private val _toWallpapersFeedEvent = MutableLiveData<Event<Unit>>()
    val toWallpapersFeedEvent: LiveData<Event<Unit>> = _toWallpapersFeedEvent

    init {
        _dataLoading.value = true
        viewModelScope.launch {
            wallpapersRepository.refreshWallpapersHistory()
            // viewModelScope runs on the main thread, so value can be set directly instead of
            // through postValue.
            _dataLoading.value = false
        }
    }

    fun showDetail(wallpaper: Wallpaper) {
        _showWallpaperDetailEvent.value = Event(wallpaper)
    }

    fun toWallpapersFeedFeed() {
        _toWallpapersFeedEvent.value = Event(Unit)
    }
}

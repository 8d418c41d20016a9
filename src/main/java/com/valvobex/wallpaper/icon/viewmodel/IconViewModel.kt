/*
 * Adds click navigation and a paging restart to the inherited theme list: openTheme posts the
 * clicked theme on themeClickEvent, and reload restarts loading from the first page.
 */
package com.valvobex.wallpaper.icon.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valvobex.wallpaper.Event
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.data.source.WallpapersRepository

/**
 * The theme tab's view model: the paged theme list of [ThemesViewModel] plus the click and refresh
 * events that ThemesFragment observes.
 */
class IconViewModel(wallpapersRepository: WallpapersRepository) : ThemesViewModel(wallpapersRepository) {

    private val _themeClickEvent = MutableLiveData<Event<ThemeWallpaper>>()
    val themeClickEvent: LiveData<Event<ThemeWallpaper>> = _themeClickEvent

    private val _refreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent: LiveData<Event<Unit>> = _refreshEvent

    fun openTheme(theme: ThemeWallpaper) {
        // Assigning value directly must happen on the main thread, since LiveData's setValue
        // throws on any other thread.
        _themeClickEvent.value = Event(theme)
    }

    /** Loads the first page again when nothing is shown. */
    fun reload() {
        // The offset is reset first so loadInitial starts from offset zero instead of where paging
        // stopped.
        nextOffset = 0
        loadInitial()
    }
}

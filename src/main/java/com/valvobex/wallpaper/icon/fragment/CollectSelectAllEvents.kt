package com.valvobex.wallpaper.icon.fragment

internal suspend fun ThemeIconFragment.collectSelectAllEvents() {
    // The 4 tells the shared ThemeIconCollector that these are select-all events; the adapter must
    // already exist.
    adapter!!.selectAllEvents.collect(ThemeIconCollector(this, 4))
}

package com.valvobex.wallpaper.icon.fragment

internal suspend fun ThemeIconFragment.collectSelectAllEvents() {
    // A change of the selection refreshes the counter: mode 6 for users who removed ads (every
    // selected icon), mode 7 for the others (the unlocked ones). The adapter must already exist.
    adapter!!.selectAllEvents.collect {
        ThemeIconCollector(this, 6).emit(adapter!!.selectedIcons)
        ThemeIconCollector(this, 7).emit(adapter!!.selectedUnlockedIcons)
    }
}

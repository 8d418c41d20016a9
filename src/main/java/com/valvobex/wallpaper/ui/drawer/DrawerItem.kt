package com.valvobex.wallpaper.ui.drawer

/**
 * Sealed marker type, letting a when over drawer items be exhaustive.
 */
sealed interface DrawerItem

/*
 * Holds visited wallpapers; the extension copies a key-matched entry's state onto a wallpaper.
 */
package com.valvobex.wallpaper.data.model

data class History(val wallpapers: MutableList<Wallpaper>)

fun History.updateStateFromHistory(wallpaper: Wallpaper) {
    wallpapers.find { it.key == wallpaper.key }?.let {
        wallpaper.state.set(it.state)
    }
}

/*
 * Holds liked wallpapers; the extension syncs like state from the first entry with the same key
 * and does nothing if none matches.
 */
package com.valvobex.wallpaper.data.model

data class LikedWallpaper(val wallpapers: MutableList<Wallpaper>)

fun LikedWallpaper.updateStateFromLiked(wallpaper: Wallpaper) {
    if (wallpapers.isNotEmpty()) {
        wallpapers.find { it.key == wallpaper.key }?.let {
            wallpaper.state.syncLikeState(it.state)
        }
    }
}

/*
 * Forwards every click to onItemClick with the wallpaper given at construction, and type 0, type 1
 * and any other value all make that same call.
 */
package com.valvobex.wallpaper.ui.feed

import android.view.View

import com.valvobex.wallpaper.data.model.Wallpaper

class WallpaperClickListener(
    val type: Int,
    val wallpaper: Wallpaper,
    val onItemClick: (Wallpaper) -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                onItemClick(wallpaper)
            }
            1 -> {
                onItemClick(wallpaper)
            }
            else -> {
                onItemClick(wallpaper)
            }
        }
    }
}

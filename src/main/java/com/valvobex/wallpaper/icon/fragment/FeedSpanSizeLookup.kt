/*
 * Tells a GridLayoutManager how many columns each position takes, choosing its rule by kind. Kind
 * 0 casts owner to a GridLayoutManager and gives every position the full span count. Kinds 1 and
 * 2, and any other value, cast owner to one of three fragments and read that fragment's adapter
 * list at the position.
 */
package com.valvobex.wallpaper.icon.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.ui.my.diy.MyDiyListFragment
import com.valvobex.wallpaper.ui.my.like.WallpaperLikedFragment
import com.valvobex.wallpaper.ui.my.saved.WallpaperSavedFragment

class FeedSpanSizeLookup(
    val owner: Any,
    val kind: Int
) : GridLayoutManager.SpanSizeLookup() {

    /**
     * If owner does not match kind, the cast throws ClassCastException. A position outside
     * currentList throws as well.
     */
    override fun getSpanSize(position: Int): Int = when (kind) {
        0 -> (owner as GridLayoutManager).spanCount
        1 -> {
            val fragment = owner as MyDiyListFragment
            val item = fragment.listAdapter.currentList[position]
            // For example, a non-DiyWallpaper entry at position 0 gets 3 spans, and each
            // DiyWallpaper entry after it gets 1.
            if (item !is DiyWallpaper) 3 else 1
        }
        2 -> {
            val fragment = owner as WallpaperLikedFragment
            val item = fragment.adapter.currentList[position]
            if (item !is Wallpaper) 3 else 1
        }
        else -> {
            val fragment = owner as WallpaperSavedFragment
            val item = fragment.adapter.currentList[position]
            if (item !is Wallpaper) 3 else 1
        }
    }
}

/*
 * Gives each grid position its span count from the item in owner's adapter: type 0 treats owner as
 * FeedTab and any other type treats it as SetWpSuccessActivity, so owner must match type.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.ui.setas.SetWpSuccessActivity

class WallpaperSpanSizeLookup(
    val owner: Any,
    val layoutManager: RecyclerView.LayoutManager,
    val type: Int
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return when (type) {
            0 -> {
                // A Wallpaper takes spanCount / effectGrid spans with integer division, e.g. 6 / 4
                // gives 1, and any other item takes the whole row.
                when (val item = (owner as FeedTab).listAdapter.currentList[position]) {
                    is Wallpaper -> (layoutManager as GridLayoutManager).spanCount / item.sectionItem.effectGrid
                    else -> (layoutManager as GridLayoutManager).spanCount
                }
            }
            else -> {
                when (val item = (owner as SetWpSuccessActivity).listAdapter.currentList[position]) {
                    is Wallpaper -> (layoutManager as GridLayoutManager).spanCount / item.sectionItem.effectGrid
                    else -> (layoutManager as GridLayoutManager).spanCount
                }
            }
        }
    }
}

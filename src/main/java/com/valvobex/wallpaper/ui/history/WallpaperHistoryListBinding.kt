/*
 * Binding adapter for "wallpapers": passes a non-null list to the RecyclerView's
 * WallpaperHistoryAdapter, which must already be set; null is ignored.
 */
package com.valvobex.wallpaper.ui.history

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.data.model.Wallpaper

@BindingAdapter("wallpapers")
fun setWallpapers(recyclerView: RecyclerView, items: List<Wallpaper>?) {
    items?.let {
        (recyclerView.adapter as WallpaperHistoryAdapter).submitList(items)
    }
}

/*
 * Binding adapter for the "items" attribute: passes a non-null list to the RecyclerView's
 * WallpaperHistory-free WallpapersAdapter, which must already be set.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvobex.wallpaper.data.model.FeedItem

@BindingAdapter("items")
fun setItems(recyclerView: RecyclerView, items: List<FeedItem>?) {
    items?.let {
        (recyclerView.adapter as WallpapersAdapter).submitList(items)
    }
}

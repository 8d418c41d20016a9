/*
 * Tells the list differ whether two feed entries are the same item and whether their contents
 * changed. An entry matches only itself by identity. Contents count as unchanged only when both
 * entries are the same kind (wallpaper, native ad or max native ad) and are equal.
 */
package com.valvobex.wallpaper.ui.my

import androidx.recyclerview.widget.DiffUtil

import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.Wallpaper

object FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
    override
    fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        // Reference identity means an equal but newly built object counts as a removal plus an
        // insertion, not as a change.
        return oldItem === newItem
    }

    override
    fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return when {
            oldItem is Wallpaper && newItem is Wallpaper -> {
                oldItem == newItem
            }
            oldItem is NativeItem && newItem is NativeItem -> {
                oldItem == newItem
            }
            oldItem is MaxNativeItem && newItem is MaxNativeItem -> {
                oldItem == newItem
            }
            else -> false
        }
    }
}

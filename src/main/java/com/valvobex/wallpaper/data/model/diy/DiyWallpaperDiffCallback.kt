/*
 * Tells DiffUtil how to compare feed entries. An entry is the same item only if it is the same
 * object. Contents match through equals for two DIY wallpapers or for two ads of the same kind.
 */
package com.valvobex.wallpaper.data.model.diy

import androidx.recyclerview.widget.DiffUtil

import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem

object DiyWallpaperDiffCallback : DiffUtil.ItemCallback<FeedItem>() {
    override fun areItemsTheSame(
        oldItem: FeedItem,
        newItem: FeedItem,
    ) = oldItem === newItem

    override fun areContentsTheSame(
        oldItem: FeedItem,
        newItem: FeedItem,
    ): Boolean {
        if (oldItem is DiyWallpaper && newItem is DiyWallpaper) {
            return oldItem == newItem
        }
        if (oldItem is NativeItem && newItem is NativeItem) {
            return oldItem == newItem
        }
        if (oldItem is MaxNativeItem && newItem is MaxNativeItem) {
            return oldItem == newItem
        }
        // Pairs of different kinds never match.
        return false
    }
}

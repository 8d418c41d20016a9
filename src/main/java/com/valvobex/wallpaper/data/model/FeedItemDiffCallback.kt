/*
 * DiffUtil callback for feed lists. Items count as the same only if they are the same instance.
 * Contents are compared by equals for wallpapers, sections and both native item kinds. A promotion
 * or placeholder pair always counts as unchanged, and a pair of items of different kinds never
 * does.
 */
package com.valvobex.wallpaper.data.model

import androidx.recyclerview.widget.DiffUtil
import com.valvobex.wallpaper.data.model.promotion.PromotionFeed

object FeedItemDiffCallback: DiffUtil.ItemCallback<FeedItem>() {

    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem === newItem
    }

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return when {
            oldItem is PromotionFeed && newItem is PromotionFeed -> true
            oldItem is Wallpaper && newItem is Wallpaper -> oldItem == newItem
            oldItem is SectionItem && newItem is SectionItem -> oldItem == newItem
            oldItem is NativeItem && newItem is NativeItem -> oldItem == newItem
            oldItem is MaxNativeItem && newItem is MaxNativeItem -> oldItem == newItem
            oldItem is NativeItemPlaceholder && newItem is NativeItemPlaceholder -> true
            else -> false
        }
    }
}

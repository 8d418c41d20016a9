/*
 * Tells a ListAdapter how to diff FeedItem lists. Identity is reference equality, and contents are
 * compared per type: pairs of Wallpaper, SectionItem or NativeItem use ==, while the success
 * header, both success ad item types and NativeItemPlaceholder count as unchanged whenever both
 * sides share the type. Any pair of different types is reported as changed.
 */
package com.valvobex.wallpaper.ui.setas

import androidx.recyclerview.widget.DiffUtil

import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.NativeItemPlaceholder
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.Wallpaper

object FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItem>() {

    /**
     * Only the very same instance counts as the same item, so an equal but rebuilt object is
     * diffed as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean =
        oldItem === newItem

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return when {
            oldItem is SetWpSuccessHeaderItem && newItem is SetWpSuccessHeaderItem -> true
            oldItem is Wallpaper && newItem is Wallpaper -> oldItem == newItem
            oldItem is SectionItem && newItem is SectionItem -> oldItem == newItem
            oldItem is NativeItem && newItem is NativeItem -> oldItem == newItem
            oldItem is SetWpSuccessNativeAdItem && newItem is SetWpSuccessNativeAdItem -> true
            oldItem is NativeItemPlaceholder && newItem is NativeItemPlaceholder -> true
            // Any other pairing, including two FeedLoadingMore or two ThemeItem values, falls here
            // and is reported as changed.
            oldItem is SetWpSuccessMaxNativeAdItem && newItem is SetWpSuccessMaxNativeAdItem -> true
            else -> false
        }
    }
}

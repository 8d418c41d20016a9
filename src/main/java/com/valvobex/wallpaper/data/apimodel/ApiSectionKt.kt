/*
 * Turns API sections into flat feed lists. Each section contributes an optional header SectionItem
 * followed by its converted items. In the feed path, type 11 items become NativeItemPlaceholder.
 * The list overloads choose layout numbers and the per-section overloads build the items.
 */
@file:JvmName("ApiSectionKt")

package com.valvobex.wallpaper.data.apimodel

import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.NativeItemPlaceholder
import com.valvobex.wallpaper.data.model.SectionItem

fun List<ApiSection>.toFeedItems(hasPlaceholder: Boolean): List<FeedItem> {
    val items = mutableListOf<FeedItem>()
    // Layout cycles from 1 to 5 across sections, so the sixth section gets 1 again.
    var layout = 1
    this.forEach {
        items.addAll(it.toFeedItems(hasPlaceholder, layout))
        layout++
        if (layout > 5) {
            layout = 1
        }
    }
    return items
}

fun ApiSection.toFeedItems(hasPlaceholder: Boolean, layout: Int): List<FeedItem> {
    val result = mutableListOf<FeedItem>()
    val section = this.toSectionItem(layout)
    // A null or blank title adds no header, but the SectionItem is still handed to each
    // toWallpaper call.
    if (!section.title.isNullOrBlank()) {
        result.add(section)
    }
    items.forEach { item ->
        // type 11 is a native ad slot
        if (item.type == 11) {
            result.add(NativeItemPlaceholder)
        } else {
            toWallpaper(item, section, hasPlaceholder)?.let {
                result.add(it)
            }
        }
    }
    return result
}


fun List<ApiSection>.toThemeItems(): List<FeedItem> {
    val items = mutableListOf<FeedItem>()
    // Theme lists give every section layout 1.
    val layout = 1
    this.forEach {
        items.addAll(it.toThemeItems(layout))
    }
    return items
}

fun ApiSection.toThemeItems(layout: Int): List<FeedItem> {
    val result = mutableListOf<FeedItem>()
    val section = this.toSectionItem(layout)
    items.forEach { item ->
        if (item.type == 11 && item.preview == null) {
            return@forEach
        } else {
            toThemeWallpaper(item, section)?.let {
                result.add(it)
            }
        }
    }
    return result
}

fun ApiSection.toSectionItem(layout: Int): SectionItem {
    return SectionItem(key, title, grid, layout)
}

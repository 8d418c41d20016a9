/*
 * Converts a flat item list into feed items, building a fresh section with the top-level
 * toSectionItem for each item.
 */
@file:JvmName("ApiWallpaperKt")

package com.valvobex.wallpaper.data.apimodel

import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.NativeItemPlaceholder
import com.valvobex.wallpaper.data.model.SectionItem

fun List<ApiItem>.toWallpaperItem(hasPlaceholder: Boolean): List<FeedItem> {
    val items = mutableListOf<FeedItem>()
    this.forEach { item ->
        // type 11 without a preview is a native ad slot
        if (item.type == 11 && item.preview == null) {
            items.add(NativeItemPlaceholder)
            return@forEach
        }
        val section = toSectionItem(0)
        if (!section.title.isNullOrBlank()) {
            items.add(section)
        }
        toWallpaper(item, section, hasPlaceholder)?.let {
            items.add(it)
        }
    }
    return items
}

/**
 * Builds a SectionItem with grid 3 and the given layout, created anew on each call.
 */
fun toSectionItem(layout: Int): SectionItem {
    return SectionItem("", "", 3, layout)
}

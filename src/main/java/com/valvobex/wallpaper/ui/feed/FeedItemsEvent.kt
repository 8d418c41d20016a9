package com.valvobex.wallpaper.ui.feed

import app.adapter.LoopPagerAdapter

/**
 * The list is exposed only as a read-only view of the given list.
 */
class FeedItemsEvent(items: ArrayList<*>, val source: String) : LoopPagerAdapter() {
    val items: List<*> = items
}

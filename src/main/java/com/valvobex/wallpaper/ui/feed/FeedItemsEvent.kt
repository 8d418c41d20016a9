package com.valvobex.wallpaper.ui.feed

import app.adapter.LoopPagerAdapter

/**
 * The banner's pages: the given items, in the pager adapter's own list.
 */
class FeedItemsEvent(items: ArrayList<*>, val source: String) : LoopPagerAdapter() {
    init {
        this.items.addAll(items)
    }
}

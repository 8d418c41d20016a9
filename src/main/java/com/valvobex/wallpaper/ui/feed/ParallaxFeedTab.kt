package com.valvobex.wallpaper.ui.feed

/**
 * Feed tab of the parallax (4D) wallpapers, the page at position 3.
 */
class ParallaxFeedTab : FeedTab() {

    override fun getSource() = "4d"
}

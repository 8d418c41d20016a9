package com.valvobex.wallpaper.ui.feed

/**
 * The base of the navigation-graph version's feed tabs (home, parallax, video): a feed tab whose
 * source is its page.
 */
abstract class WallpapersFragment(private val defaultSource: String? = null) : FeedTab() {

    abstract val page: String

    override fun getSource(): String = defaultSource ?: page
}

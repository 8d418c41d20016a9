/*
 * A FeedTab whose source always reports the fixed value "home".
 */
package com.valvobex.wallpaper.ui.feed

class HomeFeedFragment : FeedTab() {

    val feedType: String = "home"

    override fun getSource(): String = feedType
}

/*
 * Feed tab whose source is the fixed string "live".
 */
package com.valvobex.wallpaper.ui.feed

class LiveFeed : FeedTab() {
    override fun getSource(): String {
        return type
    }

    private val type = "live"

}

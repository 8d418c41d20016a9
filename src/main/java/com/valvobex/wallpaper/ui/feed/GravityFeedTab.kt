/*
 * Feed tab whose only override reports "gravity" as its source.
 */
package com.valvobex.wallpaper.ui.feed

class GravityFeedTab : FeedTab() {

    override fun getSource() = "gravity"
}

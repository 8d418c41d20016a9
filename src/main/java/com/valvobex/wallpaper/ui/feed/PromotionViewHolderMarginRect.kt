/*
 * Builds the horizontal margins for promotion child items from one pixel spacing resource, which
 * is read again on every call.
 */
package com.valvobex.wallpaper.ui.feed

import android.graphics.Rect
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.jbox2d.gl.NetworkUtils

internal object PromotionViewHolderMarginRect : () -> Triple<Rect, Rect, Rect> {
    override fun invoke(): Triple<Rect, Rect, Rect> {
        val resources = NetworkUtils.getAppContext().resources
        val margin = resources.getDimensionPixelSize(R.dimen.feed_promotion_child_margin_space)
        // The header gets spacing only on its right, the footer only on its left, and other items
        // on both sides; with 8 px spacing, the normal margin is (8, 0, 8, 0).
        val headerMargin = Rect(0, 0, margin, 0)
        val footerMargin = Rect(margin, 0, 0, 0)
        val normalMargin = Rect(margin, 0, margin, 0)

        return Triple(headerMargin, footerMargin, normalMargin)
    }

}

/*
 * Reads the promotion child view holder's width and height in whole pixels from dimension
 * resources, through the app context on every call, and returns them as a pair.
 */
package com.valvobex.wallpaper.ui.feed

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.jbox2d.gl.NetworkUtils

internal object PromotionViewHolderChildSize : () -> Pair<Int, Int> {

    override fun invoke(): Pair<Int, Int> {
        val resources = NetworkUtils.getAppContext().resources
        return Pair(
            resources.getDimensionPixelSize(R.dimen.feed_promotion_child_vh_width),
            resources.getDimensionPixelSize(R.dimen.feed_promotion_child_vh_height)
        )
    }
}

package com.valvobex.wallpaper.ui.detail

import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

/** Shows the “like failed” toast. */
internal class ShowLikeFailedAction(
    private val activity: WallpaperDetailActivity
) : () -> Unit {

    override fun invoke() {
        // The toast waits for attachment because it uses the activity as its context.
        activity.runIfAlive {
            g0_2.N(activity, R.string.liked_filed)
        }
    }
}

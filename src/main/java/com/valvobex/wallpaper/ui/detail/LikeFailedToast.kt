package com.valvobex.wallpaper.ui.detail

import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

/**
 * Shows the like-failed toast; this is the action that runIfAlive receives.
 */
internal class LikeFailedToast(private val activity: WallpaperDetailTestActivity) : () -> Unit {

    override fun invoke() {
        g0_2.N(activity, R.string.liked_filed)
    }
}

package com.valvobex.wallpaper.ui.detail

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import androidx.transition.showToast

/**
 * Shows the like-failed toast; this is the action that runIfAlive receives.
 */
internal class LikeFailedToast(private val activity: WallpaperDetailTestActivity) : () -> Unit {

    override fun invoke() {
        activity.showToast(R.string.liked_filed)
    }
}

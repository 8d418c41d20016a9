package com.valvobex.wallpaper.ui.detail

import androidx.appcompat.widget.AppCompatImageView
import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.my.like.LikeIcons

/**
 * Sets the like icon for the new state and shows the liked toast only when the state becomes
 * liked.
 */
internal class LikedStateChangeUpdate(
    private val activity: WallpaperDetailTestActivity,
    private val newState: Int
) : () -> Unit {

    override fun invoke() {
        val iconView: AppCompatImageView = activity.binding.ivLikeWallpaper
        LikeIcons.setLikeIcon(iconView, newState)
        // 1 is the liked state
        if (newState == 1) {
            g0_2.N(activity, R.string.liked_success)
        }
    }
}

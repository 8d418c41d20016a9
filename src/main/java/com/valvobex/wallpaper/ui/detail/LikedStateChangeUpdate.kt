/*
 * Applies a new like state to the like icon through LikeIcons. It is the deferred step that
 * LikedStateChangeHandler hands to runIfAlive.
 */
package com.valvobex.wallpaper.ui.detail

import androidx.appcompat.widget.AppCompatImageView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.my.like.LikeIcons
import androidx.transition.showToast

internal class LikedStateChangeUpdate(
    private val activity: WallpaperDetailTestActivity,
    private val newState: Int
) : () -> Unit {

    override fun invoke() {
        val iconView: AppCompatImageView = activity.binding.ivLikeWallpaper
        LikeIcons.setLikeIcon(iconView, newState)
        // 1 is the liked state
        if (newState == 1) {
            // For any other state, such as 0, the icon changes with no toast.
            activity.showToast(R.string.liked_success)
        }
    }
}

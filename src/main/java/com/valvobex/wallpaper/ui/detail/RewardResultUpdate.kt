package com.valvobex.wallpaper.ui.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.my.like.LikeIcons
import androidx.transition.showToast

/**
 * Runs after a reward-backed like. It hides the reward prompt, confirms the like, updates the icon
 * and refreshes the buttons.
 */
internal class RewardResultUpdate(private val activity: WallpaperDetailTestActivity) :
    (Int) -> Unit {

    override fun invoke(newState: Int) {
        // Both the layout and the tip are hidden, so no part of the reward prompt remains.
        activity.binding.likeLayout.visibility = View.GONE
        activity.binding.watchAdLayout.visibility = View.GONE
        activity.showToast(R.string.liked_success)
        val iconView: AppCompatImageView = activity.binding.ivLikeWallpaper
        LikeIcons.setLikeIcon(iconView, newState)
        activity.updateFunctionVisibility()
    }
}

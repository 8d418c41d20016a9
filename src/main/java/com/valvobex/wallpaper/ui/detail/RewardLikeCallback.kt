package com.valvobex.wallpaper.ui.detail

import androidx.core.view.isVisible
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.my.like.LikeIcons
import androidx.transition.showToast

/**
 * Runs once the rewarded like is stored, with the new liked state. It hides the like prompt
 * views, then sets the icon and the page's buttons.
 */
internal class RewardLikeCallback(
    private val activity: WallpaperDetailActivity
) : (Int) -> Unit {
    override fun invoke(earnedCoins: Int) {
        with(activity.binding) {
            likeLayout.isVisible = false
            watchAdLayout.isVisible = false
        }
        activity.showToast(R.string.liked_success)
        LikeIcons.setLikeIcon(activity.binding.ivLikeWallpaper, earnedCoins)
        activity.updateActionButtons()
    }
}

/*
 * Callback taking an Int like state: the icon and the toast run inside runWhenAttached, while the
 * coins-center view model gets the state outside that block.
 */
package com.valvobex.wallpaper.ui.detail

import androidx.transition.UiUtils
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.my.like.LikeIcons

/**
 * Syncs the like icon (toasting when liked), then passes the state to
 * `coinsCenterViewModel.setLikeState`.
 */
internal class LikedStateChangeAction(
    private val activity: WallpaperDetailActivity
) : (Int) -> Unit {

    override fun invoke(state: Int) {
        activity.runWhenAttached {
            LikeIcons.setLikeIcon(activity.binding.ivLikeWallpaper, state)
            if (state == 1) {
                UiUtils.showToast(activity, R.string.liked_success)
            }
        }
        // Outside the runWhenAttached block, so this update does not wait on that block.
        activity.coinsCenterViewModel.setLikeState(state)
    }
}

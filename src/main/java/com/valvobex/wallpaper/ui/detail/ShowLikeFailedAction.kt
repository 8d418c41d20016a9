/*
 * A no-argument callback that shows the like-failed toast only from inside runIfAlive, so the
 * toast is gated by that activity check.
 */
package com.valvobex.wallpaper.ui.detail

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import androidx.transition.showToast

/** Shows the “like failed” toast. */
internal class ShowLikeFailedAction(
    private val activity: WallpaperDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.runIfAlive {
            activity.showToast(R.string.liked_filed)
        }
    }
}

package com.valvobex.wallpaper.ui.detail

import ads.AdManager
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

/**
 * Shows the "puzzle_exit_i" ad through AdManager only when remove-ads has not been purchased and a
 * network is available; otherwise it does nothing.
 */
internal class PuzzleExitAdAction(
    private val activity: WallpaperDetailActivity
) : () -> Unit {
    override fun invoke() {
        if (!SubscribeManager.isRemoveAdsPurchased()) {
            if (NetworkUtils.isNetworkAvailable(activity.applicationContext)) {
                AdManager.showAd(activity, "puzzle_exit_i")
            }
        }
    }
}

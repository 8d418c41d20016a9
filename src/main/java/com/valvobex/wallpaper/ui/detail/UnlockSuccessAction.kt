package com.valvobex.wallpaper.ui.detail

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import androidx.transition.showToast

/**
 * After a successful unlock, shows the unlock success toast and refreshes the page's action
 * buttons; the Unit argument is ignored.
 */
internal class UnlockSuccessAction(
    private val activity: WallpaperDetailActivity
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.showToast(R.string.unlock_successful)
        activity.updateActionButtons()
    }
}

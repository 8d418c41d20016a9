package com.valvobex.wallpaper.ui.detail

import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

/**
 * Shows the success toast before the activity reacts to the unlock.
 */
internal class UnlockSuccessHandler(private val activity: WallpaperDetailTestActivity) :
    (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        g0_2.N(activity, R.string.unlock_successful)
        activity.updateFunctionVisibility()
    }
}

/*
 * Handles a successful unlock. It shows a success toast and then refreshes the function
 * visibility; the Unit argument carries nothing.
 */
package com.valvobex.wallpaper.ui.detail

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import androidx.transition.showToast

internal class UnlockSuccessHandler(private val activity: WallpaperDetailTestActivity) :
    (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        activity.showToast(R.string.unlock_successful)
        activity.updateFunctionVisibility()
    }
}

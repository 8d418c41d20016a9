package com.valvobex.wallpaper.ui.detail

/**
 * Passes each Boolean on to showSetAsDialog as its isAdActivity argument.
 */
internal class FlagObserver(private val activity: WallpaperDetailTestActivity) : (Boolean) -> Unit {

    override fun invoke(isAdActivity: Boolean) {
        activity.showSetAsDialog(isAdActivity)
    }
}

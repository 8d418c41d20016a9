package com.valvobex.wallpaper.ui.detail

internal class UnlockStateObserver(
    private val activity: WallpaperDetailActivity
) : (Boolean?) -> Unit {
    /**
     * The value may be null, and it is passed through unchanged.
     */
    override fun invoke(unlocked: Boolean?) {
        activity.updateUnlockState(unlocked)
    }
}

package com.valvobex.wallpaper.ui.detail

internal class UnlockStateObserver(
    private val activity: WallpaperDetailActivity
) : (Boolean?) -> Unit {
    /**
     * The value may be null; the function button reads the state itself.
     */
    override fun invoke(unlocked: Boolean?) {
        activity.updateFunctionButton()
    }
}

package com.valvobex.wallpaper.ui.detail

/**
 * Runs the icon update through runIfAlive, then refreshes the buttons, which runs even when the
 * UI step does not.
 */
internal class LikedStateChangeHandler(private val activity: WallpaperDetailTestActivity) : (Int) -> Unit {

    override fun invoke(state: Int) {
        // Binds the state now, so the deferred update shows this exact value.
        val runnable = LikedStateChangeUpdate(activity, state)
        activity.runIfAlive(runnable)
        activity.updateFunctionVisibility()
    }
}

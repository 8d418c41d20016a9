/*
 * Adapter that lets a (Boolean) -> Unit callback drive the activity's coins state, passing the
 * flag through unchanged.
 */
package com.valvobex.wallpaper.ui.detail

/** Forwards the flag to [WallpaperDetailActivity.updateCoinsState]. */
internal class SetUnlockLoadingAction(
    private val activity: WallpaperDetailActivity
) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        activity.updateCoinsState(loading)
    }
}

package com.valvobex.wallpaper.ui.detail

/** Forwards the loading flag to [WallpaperDetailActivity.setLoading]. */
internal class SetLoadingAction(
    private val activity: WallpaperDetailActivity
) : (Boolean) -> Unit {

    override fun invoke(loading: Boolean) {
        // Called directly, with no attachment check.
        activity.setLoading(loading)
    }
}

package com.valvobex.wallpaper.ui.detail

import androidx.core.view.isVisible

/**
 * When invoked, hides the page header view in the detail activity's binding.
 */
internal class HideDetailAdAction(
    private val activity: WallpaperDetailActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.pageHeader.isVisible = false
    }
}

package com.valvobex.wallpaper.ui.puzzle

import analytics.Analytics
import com.bumptech.glide.g_2

/**
 * Handles a tap on the image prop. It toggles the original-picture view based on whether it is
 * currently shown, then logs the tap.
 */
internal class ImageClickListener(private val activity: PuzzleActivity) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        // Opacity is reset to full first, so the view is fully opaque whichever branch runs.
        activity.binding.ivOriginPuzzle.alpha = 1f
        if (activity.binding.ivOriginPuzzle.isShown) {
            g_2.K(activity.binding.ivOriginPuzzle)
        } else {
            g_2.p0(activity.binding.ivOriginPuzzle)
        }
        Analytics.logEvent(activity.analyticsPage(), "puzzle_props", "image_click")
    }
}

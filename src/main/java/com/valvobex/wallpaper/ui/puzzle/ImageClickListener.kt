/*
 * Toggles the original puzzle image between shown and gone on each click, first resetting its
 * alpha to fully opaque, then logs an image click.
 */
package com.valvobex.wallpaper.ui.puzzle

import analytics.Analytics
import com.valvobex.view.gone
import com.valvobex.view.show

internal class ImageClickListener(private val activity: PuzzleActivity) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        activity.binding.ivOriginPuzzle.alpha = 1f
        if (activity.binding.ivOriginPuzzle.isShown) {
            activity.binding.ivOriginPuzzle.gone()
        } else {
            activity.binding.ivOriginPuzzle.show()
        }
        Analytics.logEvent(activity.analyticsPage(), "puzzle_props", "image_click")
    }
}

/*
 * For ids other than 8, spends a held live item through the control, or calls useProp(3) when none
 * remain; the click is logged in every case.
 */
package com.valvobex.wallpaper.ui.puzzle

import analytics.Analytics

internal class LiveClickListener(private val activity: PuzzleActivity) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        // A value of 8 only reports the click
        if (itemId != 8) {
            if (activity.control.liveItems >= 1) {
                activity.control.useItem()
            } else {
                activity.useProp(3)
            }
        }
        Analytics.logEvent(activity.analyticsPage(), "puzzle_props", "live_click")
    }
}

/*
 * Logs a sure click under puzzle_resurrect and calls useProp(1); it returns false every time.
 */
package com.valvobex.wallpaper.ui.puzzle

import analytics.Analytics

internal class ResurrectSureAction(private val activity: PuzzleActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        Analytics.logEvent(activity.analyticsPage(), "puzzle_resurrect", "sure_click")
        activity.useProp(1)
        return false
    }
}

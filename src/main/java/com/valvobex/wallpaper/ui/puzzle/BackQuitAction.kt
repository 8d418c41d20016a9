/*
 * Logs a quit click under puzzle_pause, saves progress, then finishes the activity with no
 * confirmation step; it returns true every time.
 */
package com.valvobex.wallpaper.ui.puzzle

import analytics.Analytics

internal class BackQuitAction(private val activity: PuzzleActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        Analytics.logEvent(activity.analyticsPage(), "puzzle_pause", "quit_click")
        activity.saveProgress()
        activity.finish()
        return true
    }
}

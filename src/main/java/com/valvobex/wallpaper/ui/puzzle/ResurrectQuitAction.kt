/*
 * Logs a quit click under puzzle_resurrect, saves puzzle progress, then finishes the activity; it
 * returns true every time.
 */
package com.valvobex.wallpaper.ui.puzzle

import analytics.Analytics

internal class ResurrectQuitAction(private val activity: PuzzleActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        Analytics.logEvent(activity.analyticsPage(), "puzzle_resurrect", "quit_click")
        activity.saveProgress()
        activity.finish()
        return true
    }
}

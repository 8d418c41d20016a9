/*
 * Saves puzzle progress, logs a quit click under puzzle_pause, then asks the activity to confirm
 * quitting; it returns true every time.
 */
package com.valvobex.wallpaper.ui.puzzle

import analytics.Analytics

internal class BackPressedQuitAction(private val activity: PuzzleActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        activity.saveProgress()
        Analytics.logEvent(activity.analyticsPage(), "puzzle_pause", "quit_click")
        activity.confirmQuit()
        return true
    }
}

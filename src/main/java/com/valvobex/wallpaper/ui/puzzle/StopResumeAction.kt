/*
 * Only logs a resume click under puzzle_pause and returns true; it changes no game state itself.
 */
package com.valvobex.wallpaper.ui.puzzle

import analytics.Analytics

internal class StopResumeAction(private val activity: PuzzleActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        Analytics.logEvent(activity.analyticsPage(), "puzzle_pause", "resume_click")
        return true
    }
}

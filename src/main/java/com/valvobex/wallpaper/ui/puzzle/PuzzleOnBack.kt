/*
 * Closes the puzzle activity, calling setResultData first so its result is set before finish runs.
 */
package com.valvobex.wallpaper.ui.puzzle

/** Quitting from the stop dialog: the result goes back to the detail and the game closes. */
internal class PuzzleOnBack(private val activity: PuzzleActivity) : () -> Unit {
    override fun invoke() {
        activity.setResultData()
        activity.finish()
    }
}

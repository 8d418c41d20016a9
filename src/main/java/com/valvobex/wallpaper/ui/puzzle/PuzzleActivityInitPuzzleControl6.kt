/*
 * Copies the progress value straight into the progress bar, with no scaling or clamping here.
 */
package com.valvobex.wallpaper.ui.puzzle

import app.databinding.PuzzleBinding

internal class PuzzleActivityInitPuzzleControl6(
    private val puzzleActivity: PuzzleActivity,
) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        (puzzleActivity.binding() as PuzzleBinding).progressBar.progress = progress
    }
}

/*
 * Shakes the scene tip box when the callback passes true, and does nothing when it passes false.
 */
package com.valvobex.wallpaper.ui.puzzle

import app.databinding.PuzzleBinding

internal class PuzzleActivityInitPuzzleControl1(
    private val puzzleActivity: PuzzleActivity,
) : (Boolean) -> Unit {

    override fun invoke(casino: Boolean) {
        if (casino) {
            (puzzleActivity.binding() as PuzzleBinding).sceneTipBox.playShakeAnimation()
        }
    }
}

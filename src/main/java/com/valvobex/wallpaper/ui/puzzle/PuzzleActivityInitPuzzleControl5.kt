/*
 * Shows the health count in tvCount as its plain decimal string, so 3 shows as "3".
 */
package com.valvobex.wallpaper.ui.puzzle

import app.databinding.PuzzleBinding

internal class PuzzleActivityInitPuzzleControl5(
    private val puzzleActivity: PuzzleActivity,
) : (Int) -> Unit {

    override fun invoke(health: Int) {
        (puzzleActivity.binding() as PuzzleBinding).tvCount.text = health.toString()
    }
}

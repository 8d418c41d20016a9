package com.valvobex.wallpaper.ui.puzzle

internal class PuzzleActivityInitPuzzleAd6(
    private val puzzleActivity: PuzzleActivity,
) : (Int, Boolean) -> Unit {

    override fun invoke(code: Int, success: Boolean) {
        // Forwards the ad result through postAction instead of handling it inline, so the activity
        // decides when it runs.
        puzzleActivity.postAction(PuzzleActivityInitPuzzleAd61(puzzleActivity, code, success))
    }
}

package com.valvobex.wallpaper.ui.puzzle

internal class PuzzleActivityInitPuzzleAd6(
    private val puzzleActivity: PuzzleActivity,
) : (Int, Boolean) -> Unit {

    override fun invoke(code: Int, success: Boolean) {
        // Forwards the ad result through runWhenResumed instead of handling it inline, so it runs
        // only while the activity is resumed.
        puzzleActivity.runWhenResumed(PuzzleActivityInitPuzzleAd6_1(puzzleActivity, code, success))
    }
}

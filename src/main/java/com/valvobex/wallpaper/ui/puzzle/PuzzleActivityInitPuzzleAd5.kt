/*
 * Hands the ad use type to a PuzzleActivityInitPuzzleAd5_1 task through runWhenResumed.
 */
package com.valvobex.wallpaper.ui.puzzle

internal class PuzzleActivityInitPuzzleAd5(
    private val activity: PuzzleActivity
) : (Int) -> Unit {
    override fun invoke(adUseType: Int) {
        activity.runWhenResumed(PuzzleActivityInitPuzzleAd5_1(activity, adUseType))
    }
}

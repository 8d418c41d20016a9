/*
 * Hands the ad use type to a PuzzleActivityInitPuzzleAd4_1 task through runWhenResumed.
 */
package com.valvobex.wallpaper.ui.puzzle

internal class PuzzleActivityInitPuzzleAd4(private val activity: PuzzleActivity) :
    (Int) -> Unit {
    override fun invoke(adUseType: Int) {
        activity.runWhenResumed(PuzzleActivityInitPuzzleAd4_1(adUseType, activity))
    }
}

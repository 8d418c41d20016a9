/*
 * Hands the ad use type and the success flag to a PuzzleActivityInitPuzzleAd3_1 task through
 * runWhenResumed.
 */
package com.valvobex.wallpaper.ui.puzzle

internal class PuzzleActivityInitPuzzleAd3(private val activity: PuzzleActivity) :
    (Int, Boolean) -> Unit {
    override fun invoke(adUseType: Int, isSuccess: Boolean) {
        activity.runWhenResumed(PuzzleActivityInitPuzzleAd3_1(activity, adUseType, isSuccess))
    }
}

/*
 * Hands a PuzzleActivityInitPuzzleAd1_1 task for the received ad use type to runWhenResumed.
 */
package com.valvobex.wallpaper.ui.puzzle

internal class PuzzleActivityInitPuzzleAd1(private val activity: PuzzleActivity) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.runWhenResumed(PuzzleActivityInitPuzzleAd1_1(activity, it))
    }
}

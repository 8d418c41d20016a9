/*
 * Hands a PuzzleActivityInitPuzzleAd2_1 task for the received ad use type to runWhenResumed.
 */
package com.valvobex.wallpaper.ui.puzzle

internal class PuzzleActivityInitPuzzleAd2(private val activity: PuzzleActivity) :
    (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.runWhenResumed(PuzzleActivityInitPuzzleAd2_1(activity, it))
    }
}

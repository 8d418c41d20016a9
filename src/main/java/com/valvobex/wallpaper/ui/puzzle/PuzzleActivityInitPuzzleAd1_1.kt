/*
 * Shows the reward ad for the captured ad use type when run.
 */
package com.valvobex.wallpaper.ui.puzzle

internal class PuzzleActivityInitPuzzleAd1_1(val activity: PuzzleActivity, val adUseType: Int) :
    () -> Unit {
    override fun invoke() {
        activity.showRewardAd(adUseType)
    }
}

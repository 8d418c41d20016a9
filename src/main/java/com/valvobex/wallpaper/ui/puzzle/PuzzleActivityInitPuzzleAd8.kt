/*
 * Tries to show the reward ad, checking three conditions in order: the activity is at least
 * resumed, the network is available, and the ad manager reports that the ad was shown.
 */
package com.valvobex.wallpaper.ui.puzzle

import androidx.lifecycle.Lifecycle
import ads.AdManager
import com.valvobex.jbox2d.gl.NetworkUtils

internal class PuzzleActivityInitPuzzleAd8(
    private val puzzleActivity: PuzzleActivity,
) : () -> Unit {

    override fun invoke() {
        if (puzzleActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
            NetworkUtils.isNetworkAvailable(puzzleActivity.applicationContext) &&
            AdManager.showRewardAd(puzzleActivity, "puzzle_more_reward")
        ) {
            // The flag is cleared only when all three checks pass; otherwise it is left as it was.
            puzzleActivity.puzzleViewModel().rewardRequested = false
        }
    }
}

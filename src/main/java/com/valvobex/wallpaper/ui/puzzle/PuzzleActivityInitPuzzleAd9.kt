/*
 * Completes a reward ad. On success it saves the coin total held by control and emits a
 * before-and-after coin pair. On failure it shows an error toast. Both paths reset the ad view
 * model.
 */
package com.valvobex.wallpaper.ui.puzzle

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ObjectHolder
import androidx.transition.showToast

internal class PuzzleActivityInitPuzzleAd9(
    private val puzzleActivity: PuzzleActivity,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            // tempCoins is the view model's cached count, or 0 if it is unset, and finalCoins
            // comes from control; 120 cached and 170 in control emits Pair(120, 170).
            val tempCoins = puzzleActivity.puzzleViewModel().coins.value ?: 0
            val finalCoins = puzzleActivity.control.coins
            puzzleActivity.puzzleViewModel().repository.saveCoins(finalCoins)
            puzzleActivity.adViewModel().coinRewardEvent.j(
                ObjectHolder(Pair(tempCoins, finalCoins))
            )
            puzzleActivity.adViewModel().reset()
        } else {
            puzzleActivity.showToast(R.string.puzzle_live_ad_error_hint)
            puzzleActivity.adViewModel().reset()
        }

        // Runs after either branch, so rewardRequested is false whether or not the ad succeeded.
        puzzleActivity.puzzleViewModel().rewardRequested = false
    }
}

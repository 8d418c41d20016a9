/*
 * Handles a failed live-purchase ad by showing the error hint toast and then resetting the ad view
 * model.
 */
package com.valvobex.wallpaper.ui.puzzle

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import androidx.transition.showToast

internal class PuzzleActivityInitPuzzleAd7(
    private val puzzleActivity: PuzzleActivity,
) : () -> Unit {

    override fun invoke() {
        puzzleActivity.showToast(R.string.puzzle_live_ad_error_hint)
        puzzleActivity.adViewModel().reset()
    }
}

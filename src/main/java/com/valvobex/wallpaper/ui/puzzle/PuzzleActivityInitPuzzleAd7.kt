package com.valvobex.wallpaper.ui.puzzle

import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

internal class PuzzleActivityInitPuzzleAd7(
    private val puzzleActivity: PuzzleActivity,
) : () -> Unit {

    /**
     * Shows the ad error hint, then resets the ad view model so another ad can be requested.
     */
    override fun invoke() {
        g0_2.N(puzzleActivity, R.string.puzzle_live_ad_error_hint)
        puzzleActivity.adViewModel().reset()
    }
}

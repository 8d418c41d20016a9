package com.valvobex.wallpaper.ui.puzzle

import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

internal class PuzzleActivityInitPuzzleControl8(
    private val puzzleActivity: PuzzleActivity,
) : () -> Unit {

    override fun invoke() {
        // Shows the error hint and releases resources before finishing the activity.
        g0_2.N(puzzleActivity, R.string.puzzle_game_error_hint)
        puzzleActivity.releaseResources()
        puzzleActivity.finish()
    }
}

/*
 * On a game error, shows the error toast, releases the activity's resources and then finishes the
 * activity, in that order.
 */
package com.valvobex.wallpaper.ui.puzzle

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import androidx.transition.showToast

internal class PuzzleActivityInitPuzzleControl8(
    private val puzzleActivity: PuzzleActivity,
) : () -> Unit {

    override fun invoke() {
        puzzleActivity.showToast(R.string.puzzle_game_error_hint)
        puzzleActivity.releaseResources()
        puzzleActivity.finish()
    }
}

package com.valvobex.wallpaper.ui.puzzle

import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.g_2

internal class PuzzleActivityInitPuzzleCuter1(
    private val puzzleActivity: PuzzleActivity,
) : () -> Unit {

    override fun invoke() {
        // Dismisses the loading dialog if there is one, then reports the failure.
        puzzleActivity.loadingDialog?.let { g_2.dismissIfAdded(it) }
        g0_2.N(puzzleActivity, R.string.failed)
    }
}

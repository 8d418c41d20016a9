/*
 * On a failed cut, dismisses the loading dialog if there is one and shows a failure toast.
 */
package com.valvobex.wallpaper.ui.puzzle

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import androidx.transition.showToast

internal class PuzzleActivityInitPuzzleCuter1(
    private val puzzleActivity: PuzzleActivity,
) : () -> Unit {

    override fun invoke() {
        // loadingDialog may be null, and the let then skips the dismissal without failing.
        puzzleActivity.loadingDialog?.let { AppHelpers.dismissIfAdded(it) }
        puzzleActivity.showToast(R.string.failed)
    }
}

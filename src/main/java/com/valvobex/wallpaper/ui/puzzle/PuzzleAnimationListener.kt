/*
 * Tracks one animator on the puzzle screen. When it starts, the origin picture view is shown. When
 * it ends, a new PuzzleStartOriginAnimeListener is handed to the activity's runTask. Cancel and
 * repeat do nothing.
 */
package com.valvobex.wallpaper.ui.puzzle

import android.animation.Animator
import com.valvobex.view.show

internal class PuzzleAnimationListener(private val activity: PuzzleActivity) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        activity.binding.ivOriginPuzzle.show()
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.runTask(
            PuzzleStartOriginAnimeListener(
                activity
            )
        )
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}

/*
 * Runs as a callback that hides the original puzzle image and lists the activity's photos
 * vertically. It then resets the activity's puzzle control and reports its progress and finished
 * state to any listeners. Finally it starts the control's clock before calculating the origin
 * animation.
 */
package com.valvobex.wallpaper.ui.puzzle

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PuzzleBinding
import com.valvobex.view.gone

class PuzzleActivityOriginAnimeStart(
    private val activity: PuzzleActivity,
) : () -> Unit {
    override fun invoke() {
        activity.puzzleBinding().ivOriginPuzzle.gone()
        (activity.binding() as PuzzleBinding).apply {
            this.recyclerView.layoutManager =
                LinearLayoutManager(activity.context(), LinearLayoutManager.VERTICAL, false)
            this.recyclerView.setHasFixedSize(true)
            this.recyclerView.adapter = activity.photoAdapter
            activity.photoAdapter.setData(activity.photoList)
        }

        val control = activity.control
        control.totalCount = activity.photoList.size
        control.resetPieces()
        // Progress is reported as the percentage of finished pieces
        val progress = control.finishedCount * 100 / control.totalCount
        control.onProgressChanged?.invoke(progress)
        // A count at or above the total marks the puzzle finished.
        val finished = control.finishedCount >= control.totalCount
        control.isFinished = finished
        control.onFinishedChanged?.invoke(finished)
        control.updatePieces()
        control.setAnimating(false)
        control.refresh()
        control.startTime = System.currentTimeMillis()
        control.calculateSceneOriginAnime()
    }
}

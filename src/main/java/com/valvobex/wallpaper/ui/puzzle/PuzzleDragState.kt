/*
 * Records a failed piece drop against the activity's control: a log entry, one fewer life,
 * refreshed views, a higher fail count and a new state.
 */
package com.valvobex.wallpaper.ui.puzzle

class PuzzleDragState(val activity: PuzzleActivity) {

    fun onPieceFailed(pieceTag: String) {
        activity.control.records.apply {
            add("Failed")
        }
        activity.control.run {
            markFailed()
            // The count never goes below zero; for example, lives 1 becomes 0, and the state
            // chosen below is then 16.
            lives = maxOf(lives - 1, 0)
            refreshLives()
            refreshStats()
            failCount++
            updateProgress(true)
            updateState(if (lives > 0) 12 else 16)
        }
        activity.setPieceVisibility(0, pieceTag)
    }
}

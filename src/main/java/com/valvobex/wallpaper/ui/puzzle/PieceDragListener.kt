/*
 * Handles drops onto the puzzle board. The dragged piece's tag travels as the text of the first
 * clip item. The drop point is looked up among the board's coordinate items to choose between a
 * match and a failure.
 */
package com.valvobex.wallpaper.ui.puzzle

import android.view.DragEvent
import android.view.View

class PieceDragListener(
    private val pathView: PuzzlePathView,
    private val listener: PuzzleDragState
) : View.OnDragListener {
    private var dropX = 0f
    private var dropY = 0f
    override fun onDrag(v: View, event: DragEvent): Boolean {
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED,
            DragEvent.ACTION_DRAG_ENTERED,
            DragEvent.ACTION_DRAG_LOCATION,
            DragEvent.ACTION_DRAG_EXITED -> return true

            DragEvent.ACTION_DROP -> {
                dropX = event.x
                dropY = event.y
                val tag = event.clipData.getItemAt(0).text.toString()
                val x = dropX.toInt()
                val y = dropY.toInt()

                // Only the first rect that contains the drop point is compared with the tag. A
                // different piece there fails the drop, and so does a null pieceCoord.
                val item = pathView.pieceCoord?.items?.find {
                    it.rect.contains(x, y)
                }?.takeIf { it.tag == tag }

                if (item != null)
                    listener.activity.onPieceMatched(item)
                else {
                    listener.onPieceFailed(tag)
                }
            }

            DragEvent.ACTION_DRAG_ENDED -> return true

            else -> return false
        }
        return true
    }

}

/*
 * Reacts to drops on the view it is attached to, choosing the outcome by type. With type 0 a drop
 * counts as a failed placement. With any other type a drop makes the piece tagged "default_tag"
 * visible again.
 */
package com.valvobex.wallpaper.ui.puzzle

import android.view.DragEvent
import android.view.View

class PuzzlePieceDragListener(private val listener: PuzzleDragState, private val type: Int) :
    View.OnDragListener {
    override fun onDrag(view: View?, event: DragEvent): Boolean {
        when (type) {
            0 -> when (event.action) {
                DragEvent.ACTION_DROP -> {
                    listener.onPieceFailed("default_tag")
                }

                // Returning true for these actions, including DRAG_STARTED, keeps the view
                // receiving events for the drag, so the drop still arrives.
                DragEvent.ACTION_DRAG_ENDED,
                DragEvent.ACTION_DRAG_STARTED,
                DragEvent.ACTION_DRAG_ENTERED,
                DragEvent.ACTION_DRAG_LOCATION,
                DragEvent.ACTION_DRAG_EXITED -> return true

                else -> {
                    return false
                }
            }

            else -> when (event.action) {
                DragEvent.ACTION_DROP -> {
                    listener.activity.setPieceVisibility(View.VISIBLE, "default_tag")
                }

                DragEvent.ACTION_DRAG_ENDED,
                DragEvent.ACTION_DRAG_STARTED,
                DragEvent.ACTION_DRAG_ENTERED,
                DragEvent.ACTION_DRAG_LOCATION,
                DragEvent.ACTION_DRAG_EXITED -> return true

                else -> {
                    return false
                }
            }
        }
        return true
    }
}

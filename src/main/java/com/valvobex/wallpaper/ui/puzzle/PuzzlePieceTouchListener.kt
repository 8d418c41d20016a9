/*
 * Turns a horizontal swipe on a piece view into a platform drag. The drag carries the piece's tag
 * as plain-text clip data, which PieceDragListener reads back on drop. A press hides the origin
 * image and stops the parent from intercepting touches. Movement of 20 px or less along x lets the
 * parent intercept again.
 */
package com.valvobex.wallpaper.ui.puzzle

import android.content.ClipData
import android.content.ClipDescription
import android.view.MotionEvent
import android.view.View

import androidx.core.view.ViewCompat

import com.valvobex.wallpaper.data.model.puzzle.PuzzlePiece

import kotlin.math.abs

class PuzzlePieceTouchListener(
    private val piece: PuzzlePiece,
    private val listener: PuzzleDragState?
) : View.OnTouchListener {

    private var isDragging = false
    private var downX = 0f
    private val moveThreshold = 20

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x

                v.parent.requestDisallowInterceptTouchEvent(true)
                listener?.activity?.hideOriginImage()
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Only horizontal travel is measured. Moving more than 20 px from the down point
                // starts a drag, and isDragging limits it to one start per gesture until UP or
                // CANCEL resets it.
                if (abs(event.x - downX) > moveThreshold) {
                    if (!isDragging) {
                        val clipData = ClipData(
                            piece.tag,
                            arrayOf(ClipDescription.MIMETYPE_TEXT_PLAIN),
                            ClipData.Item(piece.tag)
                        )
                        val dragShadowBuilder = View.DragShadowBuilder(v)
                        @Suppress("DEPRECATION")
                        ViewCompat.startDragAndDrop(
                            v,
                            clipData,
                            dragShadowBuilder,
                            piece,
                            0
                        )
                        isDragging = true
                        listener?.apply {
                            // The tag is stored on the activity before hiding, so the hidden piece
                            // is the one being dragged.
                            activity.defaultTag = piece.tag
                            activity.setPieceVisibility(View.INVISIBLE, activity.defaultTag)
                        }
                    }
                    return true
                } else {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }

            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                v.parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return true
    }
}

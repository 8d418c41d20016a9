/*
 * Receives the cut pieces and their layout coordinates, and replaces the activity's piece list
 * with them. It dismisses the loading dialog, gives the coordinates to piecePath and installs a
 * drag listener there. It then sizes the original image to the path view and fades it out. The
 * fade's listener is a PuzzleAnimationListener bound to the activity.
 */
package com.valvobex.wallpaper.ui.puzzle

import android.animation.ObjectAnimator
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.puzzle.PieceCoord
import com.valvobex.wallpaper.data.model.puzzle.PuzzlePiece
import app.databinding.PuzzleBinding

internal class PuzzleActivityInitPuzzleCuter2(
    private val puzzleActivity: PuzzleActivity,
) : (List<PuzzlePiece>, PieceCoord) -> Unit {

    override fun invoke(list: List<PuzzlePiece>, pieceCoord: PieceCoord) {
        // Clearing before addAll replaces the list instead of appending, so a repeated call does
        // not leave duplicate pieces.
        puzzleActivity.pieces.clear()
        puzzleActivity.pieces.addAll(list)
        puzzleActivity.loadingDialog?.let { AppHelpers.dismissIfAdded(it) }

        (puzzleActivity.binding() as PuzzleBinding).piecePath.apply {
            setPieceCoord(pieceCoord)
            // invalidate makes piecePath redraw with the coordinates just set.
            invalidate()
        }
        (puzzleActivity.binding() as PuzzleBinding).piecePath.setOnDragListener(
            PieceDragListener(
                (puzzleActivity.binding() as PuzzleBinding).piecePath,
                puzzleActivity.dragCallback
            )
        )
        (puzzleActivity.binding() as PuzzleBinding).ivOriginPuzzle.apply {
            // The original image takes the path view's width and height from pieceCoord, so both
            // views have the same size.
            layoutParams = layoutParams.apply {
                width = pieceCoord.pathViewWidth
                height = pieceCoord.pathViewHeight
            }
        }

        // 原图渐隐消失
        ObjectAnimator.ofFloat((puzzleActivity.binding() as PuzzleBinding).ivOriginPuzzle, "alpha", 1f, 0f).apply {
            // The fade from alpha 1 to 0 lasts 1600 ms before the listener sees it end.
            duration = 1600L
            addListener(PuzzleAnimationListener(puzzleActivity))
        }.start()
    }
}

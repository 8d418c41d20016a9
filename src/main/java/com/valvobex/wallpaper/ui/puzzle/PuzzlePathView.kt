/*
 * Draws the puzzle board in three layers: a wood-grain background, the outline of every piece cut
 * from pieceCoord, then the bitmaps of pieces already placed. Outlines and placed bitmaps both sit
 * on a grid of piecesWidth by piecesHeight cells. Each is shifted or grown by the piece's offsetX
 * or offsetY, depending on whether CuterMode reports the cut as horizontal. pieceCoord must be set
 * before anything is drawn. updateMatchBitmaps adds placed pieces one at a time and triggers a
 * redraw, and PieceDragListener reads pieceCoord to hit-test drops.
 */
package com.valvobex.wallpaper.ui.puzzle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View


import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.R.styleable
import com.valvobex.wallpaper.data.model.puzzle.CoordItem
import com.valvobex.wallpaper.data.model.puzzle.CuterMode
import com.valvobex.wallpaper.data.model.puzzle.PieceCoord
import com.valvobex.wallpaper.data.model.puzzle.PuzzleBitmap
import androidx.transition.loadBitmapResource

class PuzzlePathView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private lateinit var canvas: Canvas
    var pieceCoord: PieceCoord? = null
    private val path = Path()

    /**
     * Loaded once at construction. When it is null the background step is skipped, and only
     * outlines and pieces are drawn.
     */
    private val woodGrainBitmap: Bitmap? = resources.loadBitmapResource(R.drawable.ic_puzzle_wood_grain)

    val puzzleBitmaps = mutableListOf<PuzzleBitmap>()

    /**
     * Styled attribute index 1 sets the outline width (default 2 px) and index 0 its colour
     * (default black). The same paint later draws the background and the piece bitmaps.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, styleable.attrIdsEleventh)
        val dividerHeight = a.getDimensionPixelSize(1, 2)
        val dividerColor = a.getColor(0, Color.BLACK)
        a.recycle()

        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = dividerHeight.toFloat()
            color = dividerColor
        }
    }

    /** Puts a placed piece on the board. */
    fun updateMatchBitmaps(item: CoordItem) {
        // Copies the item's geometry and bitmap into a list entry that onDraw replays on every
        // frame. Entries are only added here, and duplicates are not checked.
        puzzleBitmaps.add(
            PuzzleBitmap(
                item.offsetX, item.offsetY, item.rect, item.bitmap, item.mode, item.row, item.col,
                item.horizontalGravity, item.verticalGravity
            )
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.canvas = canvas
        // Nothing, not even the background, is drawn until pieceCoord is set.
        val pieceCoord = this.pieceCoord ?: return

        // The grain bitmap is stretched to pathViewWidth by pathViewHeight. For any side that is
        // zero or negative, it falls back to the view's own width or height.
        woodGrainBitmap?.let {
            canvas.drawBitmap(
                it, Rect(0, 0, it.width, it.height),
                Rect(
                    0, 0,
                    if (pieceCoord.pathViewWidth <= 0) getWidth() else pieceCoord.pathViewWidth,
                    if (pieceCoord.pathViewHeight <= 0) getHeight() else pieceCoord.pathViewHeight
                ), paint
            )
        }

        // Outlines are drawn only when there is exactly one path per grid cell; with any other
        // count the whole outline pass is skipped. Paths are consumed in row-major order through
        // index.
        pieceCoord.pathItem?.let { pathCuter ->
            if (pathCuter.size == (pieceCoord.cols * pieceCoord.rows)) {
                var rowHeight = 0
                var index = 0
                for (i in 0 until pieceCoord.rows) {
                    var rowWidth = 0
                    for (j in 0 until pieceCoord.cols) {
                        val pathItem = pathCuter[index]
                        // The cell origin is (j times piecesWidth, i times piecesHeight),
                        // accumulated in rowWidth and rowHeight.
                        val marginPoint = PointF(rowWidth.toFloat(), rowHeight.toFloat())
                        val horizontal = CuterMode.isHorizontal(pathItem.mode)
                        // Horizontal pieces outside column 0 move left by offsetX, and vertical
                        // pieces outside row 0 move up by offsetY. Example: piecesWidth 100, j = 2
                        // and offsetX 15 give x = 200 - 15 = 185.
                        if (i == 0) {
                            if (j != 0) {
                                if (horizontal) {
                                    marginPoint.x -= pathItem.offsetX
                                }
                            } else {
                                marginPoint.x = 0f
                                marginPoint.y = 0f
                            }
                        } else if (i == pieceCoord.rows - 1) {
                            if (j != 0) {
                                if (horizontal) {
                                    marginPoint.x -= pathItem.offsetX
                                } else {
                                    marginPoint.y -= pathItem.offsetY
                                }
                            } else {
                                if (!horizontal) {
                                    marginPoint.y -= pathItem.offsetY
                                }
                                marginPoint.x = 0f
                            }
                        } else {
                            if (j != 0) {
                                if (horizontal) {
                                    marginPoint.x -= pathItem.offsetX
                                } else {
                                    marginPoint.y -= pathItem.offsetY
                                }
                            } else {
                                if (!horizontal) {
                                    marginPoint.y -= pathItem.offsetY
                                }
                                marginPoint.x = 0f
                            }
                        }
                        // The stored path is copied into the shared path before offsetting, so the
                        // piece's own path stays unshifted for the next frame.
                        path.set(pathItem.path)
                        path.offset(marginPoint.x, marginPoint.y)
                        canvas.drawPath(path, paint)
                        rowWidth += pieceCoord.piecesWidth
                        index++
                    }
                    rowHeight += pieceCoord.piecesHeight
                }
            }
        }

        if (puzzleBitmaps.isNotEmpty()) {
            val bitmapRect = Rect()
            val destRect = Rect()

            for (i in puzzleBitmaps.indices) {
                val puzzleBitmap = puzzleBitmaps[i]
                bitmapRect.set(
                    0, 0,
                    puzzleBitmap.bitmap.width,
                    puzzleBitmap.bitmap.height
                )

                val rectTmp = puzzleBitmap.rect
                var left = rectTmp.left
                var top = rectTmp.top
                var right = rectTmp.right
                var bottom = rectTmp.bottom

                // Column 0 and row 0 are tested before the last column and last row. So a
                // one-column or one-row puzzle takes the first-edge branch, and a horizontal piece
                // there still grows to the right.
                val rows = pieceCoord?.rows ?: 0
                val cols = pieceCoord?.cols ?: 0
                val col = puzzleBitmap.col
                val row = puzzleBitmap.row
                val offsetX = puzzleBitmap.offsetX
                val offsetY = puzzleBitmap.offsetY
                val isHorizontal = CuterMode.isHorizontal(puzzleBitmap.mode)

                // Grow the target rect on the sides where the piece's tabs stick out.
                if (row == 0) {
                    // Horizontal pieces widen by offsetX on each side that has a neighbouring
                    // column, and vertical pieces by offsetY on each side that has a neighbouring
                    // row. Example: rect (100, 0, 200, 100) in row 0, a middle column, horizontal,
                    // offsetX 15, becomes (85, 0, 215, 100).
                    if (col == 0) {
                        if (isHorizontal) {
                            right += offsetX
                        } else {
                            bottom += offsetY
                        }
                    } else if (col == cols - 1) {
                        if (isHorizontal) {
                            left -= offsetX
                        } else {
                            bottom += offsetY
                        }
                    } else {
                        if (isHorizontal) {
                            left -= offsetX
                            right += offsetX
                        } else {
                            bottom += offsetY
                        }
                    }
                } else if (row == rows - 1) {
                    if (col == 0) {
                        if (isHorizontal) {
                            right += offsetX
                        } else {
                            top -= offsetY
                        }
                    } else if (col == cols - 1) {
                        if (isHorizontal) {
                            left -= offsetX
                        } else {
                            top -= offsetY
                        }
                    } else {
                        if (isHorizontal) {
                            left -= offsetX
                            right += offsetX
                        } else {
                            top -= offsetY
                        }
                    }
                } else {
                    if (col == 0) {
                        if (isHorizontal) {
                            right += offsetX
                        } else {
                            top -= offsetY
                            bottom += offsetY
                        }
                    } else if (col == cols - 1) {
                        if (isHorizontal) {
                            left -= offsetX
                        } else {
                            top -= offsetY
                            bottom += offsetY
                        }
                    } else {
                        if (isHorizontal) {
                            left -= offsetX
                            right += offsetX
                        } else {
                            top -= offsetY
                            bottom += offsetY
                        }
                    }
                }
                // The bitmap is scaled from its full bounds into the grown rect.
                destRect.set(left, top, right, bottom)
                canvas.drawBitmap(puzzleBitmap.bitmap, bitmapRect, destRect, paint)
            }
        }
    }
}

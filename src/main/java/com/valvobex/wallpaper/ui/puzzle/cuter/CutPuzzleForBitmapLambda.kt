/*
 * Cuts the image shown in the cutter's origin image view into a rows-by-cols grid of jigsaw
 * pieces. It writes the results into the caller's piece list and the shared PieceCoord. It first
 * finds where the scaled image sits in the view, then stretches and crops the bitmap to the
 * visible area. Each cell gets one of two cut modes, starting from an alternating first row. For
 * every cell it crops a region enlarged for tabs, traces a curved outline, masks the crop with it
 * and records the piece, tag and path; chip sizes are applied last.
 */
package com.valvobex.wallpaper.ui.puzzle.cuter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.data.model.puzzle.CoordItem
import com.valvobex.wallpaper.data.model.puzzle.Cuter
import com.valvobex.wallpaper.data.model.puzzle.CuterMode
import com.valvobex.wallpaper.data.model.puzzle.PathItem
import com.valvobex.wallpaper.data.model.puzzle.PieceCoord
import com.valvobex.wallpaper.data.model.puzzle.PuzzlePiece
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Holds the grid size, the owning cutter whose view, paints and chip sizes are read, and the two
 * outputs: piecesList is appended to, and several fields of pieceCoord are overwritten on each
 * call.
 */
class CutPuzzleForBitmapLambda (
    private val rows: Int,
    private val cols: Int,
    private val outer: PuzzleImageCuter,
    private val piecesList: ArrayList<PuzzlePiece>,
    private val pieceCoord: PieceCoord,
){
    /**
     * Reads the view's size, position and image matrix, so it needs a laid-out view holding a
     * BitmapDrawable; each call also flips a stored flag, so two calls on the same image give
     * different first-row patterns.
     */
    fun invoke() {
        val pieces = rows * cols
        // Holds the drawn image's left offset, top offset, scaled width and scaled height in that
        // order; it stays all zeros when the view has no drawable.
        val imageViewSize = IntArray(4)
        outer.originImageView?.let { imageView ->
            if (imageView.drawable != null) {
                // MSCALE_X and MSCALE_Y of the image matrix give how much the intrinsic image is
                // scaled on screen.
                val f = FloatArray(9)
                imageView.imageMatrix.getValues(f)
                val widthScale: Float = f[Matrix.MSCALE_X]
                val heightScale: Float = f[Matrix.MSCALE_Y]
                //获取图片原始大小
                val drawable: Drawable = imageView.drawable
                val inW: Int = drawable.intrinsicWidth
                val inH: Int = drawable.intrinsicHeight
                //获取原始大小乘以缩放比例
                val w: Int = (inW * widthScale).roundToInt()
                val h: Int = (inH * heightScale).roundToInt()
                imageViewSize[2] = w
                imageViewSize[3] = h

                // This is half of the space left when the scaled image is centered in the view. It
                // is negative when the image is larger than the view, e.g. view width 1080 and w
                // 1200 give xof = -60.
                val xof = (imageView.width - w)/2
                val yof = (imageView.height - h)/2
                imageViewSize[0] = xof
                imageViewSize[1] = yof
            }
        }

        // The drawable is cast to BitmapDrawable, so the view must hold one here.
        val bitmap = ((outer.originImageView?.drawable as BitmapDrawable).bitmap)
        // These are the view's position in its parent, or 0 when the view is null, and are stored
        // later in pieceCoord as the outer margins.
        val outMarginLeft = outer.originImageView?.left ?: 0
        val outMarginTop = outer.originImageView?.top ?: 0
        val startX = imageViewSize[0]
        val startY = imageViewSize[1]
        val wPixels = imageViewSize[2]
        val hPixels = imageViewSize[3]
        // Removes the offset on both sides: with wPixels 1200 and startX -60, imageWidth is 1200 -
        // 120 = 1080, the width visible in the view.
        val imageWidth = wPixels - abs(startX) * 2
        val imageHeight = hPixels - abs(startY) * 2

        // The bitmap is stretched to its on-screen size, and the visible rectangle is cut from it
        // as bitmap2, so all cell offsets below are in view pixels.
        val bitmapStretch = Bitmap.createScaledBitmap(bitmap, wPixels, hPixels, true)
        val bitmap2 = Bitmap.createBitmap(bitmapStretch, abs(startX), abs(startY), imageWidth, imageHeight)
        // Integer division, so remainder pixels at the right and bottom belong to no cell; e.g.
        // 1080 / 7 = 154 leaves 2 pixels.
        val w = imageWidth / cols // 单个拼图宽度
        val h = imageHeight / rows // 单个拼图高度
        // A third of the cell size is the depth reserved for tabs, and the crop around a cell
        // grows by this on the sides where a tab sticks out; e.g. w 270 gives differentW 90.
        val differentW = w / 3 // 差异宽度
        val differentH = h / 3 // 差异高度

        val modes = Array(rows) { Array(cols) { -1 } } // 二维数数组
        // 首行模式交替，起始模式每次切换
        val isFirst = PreferenceHelper.getBoolean("last_puzzle_first_mode", true)
        var lastMode = if (isFirst) 1 else 0
        val tempArr = IntArray(cols)
        for (col in 0 until cols) {
            lastMode = lastMode xor 1
            tempArr[col] = lastMode
            modes[0][col] = tempArr[col]
        }
        // Each later row takes its mode from the cell directly above through
        // CuterMode.isHorizontal, mapping a horizontal mode to 1 and any other to 0. tempArr
        // carries the row above.
        for (row in 1 until rows) {
            for (col in 0 until cols) {
                modes[row][col] = if (CuterMode.isHorizontal(tempArr[col])) 1 else 0
                tempArr[col] = modes[row][col]
            }
        }
        PreferenceHelper.putBoolean("last_puzzle_first_mode", !isFirst)

        // paths, items and pathItem grow in row-major order, one entry per cell, in the same order
        // pieces are appended to piecesList.
        val paths = ArrayList<Path>(pieces)
        val items = ArrayList<CoordItem>(pieces)
        val pathItem = ArrayList<PathItem>(cols)
        // This is the index of the last column. When cols is 1 it equals 0, and the col 0 branches
        // below win because when takes the first match.
        val cutCol = cols - 1
        // offX and offY are the top-left corner of the current cell in bitmap2, advanced by w per
        // column and by h per row.
        var offX = 0
        var offY = 0
        for (row in 0 until rows) {
            for (col in 0 until cols) {
                val cutMode = modes[row][col]
                val isHorizontal = CuterMode.isHorizontal(cutMode)

                // Used as when branch values; for a single row, top and bottom are both 0 and the
                // top branch is taken.
                val top = 0
                val bottom = rows - 1
                // offLeft and offRight are how far the crop reaches beyond the cell: sideways by
                // differentW for horizontal cells, vertically by differentH for the others. scaleX
                // and scaleY count how many times that reach is added to the crop's width and
                // height.
                var offLeft = 0
                var offRight = 0
                var scaleX = 1
                var scaleY = 1
                // In an inner row, a horizontal middle-column cell gets offLeft = differentW and
                // scaleX 2, so its crop spans from differentW left of the cell to differentW right
                // of it. In the first or last column scaleX is 1, so the crop extends only right
                // or only left.
                when(row) {
                    top -> {
                        when(col) {
                            0 ->  {
                                if (isHorizontal) {
                                    offLeft += differentW
                                    scaleX = 1
                                } else {
                                    offRight += differentH
                                }
                            }
                            cutCol -> {
                                if (isHorizontal) {
                                    offLeft += differentW
                                } else {
                                    offRight += differentH
                                }
                                scaleX = 1
                                scaleY = 1
                            }
                            else -> {
                                if (isHorizontal) {
                                    offLeft += differentW
                                    scaleX = 2
                                } else {
                                    offRight += differentH
                                    scaleY = 1
                                }
                            }
                        }
                    }
                    bottom -> {
                        when(col) {
                            0 ->  {
                                if (isHorizontal) {
                                    offLeft += differentW
                                    scaleX = 1
                                } else {
                                    offRight += differentH
                                    scaleY = 1
                                }
                            }
                            cutCol -> {
                                if (isHorizontal) {
                                    offLeft += differentW
                                } else {
                                    offRight += differentH
                                }
                                scaleX = 1
                                scaleY = 1
                            }
                            else -> {
                                if (isHorizontal) {
                                    offLeft += differentW
                                    scaleX = 2
                                    scaleY = 1
                                } else {
                                    offRight += differentH
                                    scaleX = 1
                                    scaleY = 1
                                }
                            }
                        }
                    }
                    else -> {
                        if (isHorizontal) {
                            offLeft += differentW
                            when(col) {
                                0 -> {
                                    scaleX = 1
                                }
                                cutCol -> {
                                    scaleX = 1
                                }
                                else -> {
                                    scaleX = 2
                                }
                            }
                            scaleY = 1
                        } else {
                            // Inner-row non-horizontal cells reach differentH above and below;
                            // e.g. h 400 and differentH 133 give a crop 666 high that starts 133
                            // above the cell.
                            scaleX = 1
                            scaleY = 2
                            offRight = differentH
                            offLeft = 0
                        }
                    }
                }
                //在划分图片区域的时候考虑宽度差异
                val bitmap1 = Bitmap.createBitmap(
                    bitmap2,
                    if (col == 0) 0 else offX - offLeft,
                    if (row == top) 0 else offY - offRight,
                    w + offLeft * scaleX, h + offRight * scaleY
                )
                // bitmap1 starts at 0 in the first column and top row, and otherwise moves back by
                // offLeft and offRight; e.g. offX 540 and offLeft 90 give x = 450. createBitmap
                // throws if that rectangle leaves bitmap2.
                val cuter = Cuter(offLeft, offRight, scaleX, scaleY, bitmap1)

                // The outline is traced clockwise in the crop's own coordinates: top, right,
                // bottom, then left edge. Each curve is a cubic whose ends sit at 35% and 65% of
                // the edge span, with controls at 30% and 70% offset 0.75 * pointDiffH from the
                // edge, so the shape flares beyond its base.
                val path = Path()
                cuter.bitmap.let { bitmap ->
                    val width = bitmap.width.toFloat()
                    val height = bitmap.height.toFloat()
                    val pointDiffW: Float = differentW.toFloat()
                    val pointDiffH: Float = differentH.toFloat()
                    path.moveTo(0f, 0f)
                    val mode = cutMode
                    // Top-row cells have a straight top edge. Horizontal ones skip the side tab
                    // margins by moving the pen to pointDiffW first.
                    if (row == top) {
                        if (col == 0) {
                            if (CuterMode.isHorizontal(mode)) {
                                path.lineTo(width - pointDiffW, 0f)
                            } else {
                                path.lineTo(width , 0f)
                            }
                        } else if (col == cutCol) {
                            if (CuterMode.isHorizontal(mode)) {
                                path.moveTo(pointDiffW, 0f)
                            }
                            path.lineTo(width, 0f)
                        } else {
                            if (CuterMode.isHorizontal(mode)) {
                                path.moveTo(pointDiffW, 0f)
                                path.lineTo(width - pointDiffW, 0f)
                            } else {
                                path.lineTo(width, 0f)
                            }
                        }
                    } else {
                        // Horizontal cells below the top row get a blank: the curve dips 0.75 *
                        // pointDiffH into the piece over the inner width. In middle columns that
                        // inner width runs from pointDiffW to width - pointDiffW.
                        if (CuterMode.isHorizontal(mode)) {
                            if (col == 0) {

                                path.lineTo((width - pointDiffW) * 0.35f,0f)
                                path.cubicTo(
                                    (width - pointDiffW) * 0.3f,
                                    pointDiffH * 0.75f, (width - pointDiffW) * 0.7f,
                                    pointDiffH * 0.75f, (width - pointDiffW) * 0.65f, 0f
                                )
                                path.lineTo(width - pointDiffW, 0f)
                            } else if (col == cutCol) {
                                path.moveTo(pointDiffW, 0f)
                                path.lineTo(pointDiffW + (width - pointDiffW) * 0.35f, 0f)
                                path.cubicTo(
                                    pointDiffW + (width - pointDiffW) * 0.3f,
                                    pointDiffH * 0.75f, pointDiffW + (width - pointDiffW) * 0.7f,
                                    pointDiffH * 0.75f, pointDiffW + (width - pointDiffW) * 0.65f, 0f
                                )
                                path.lineTo(width, 0f)
                            } else {
                                path.moveTo(pointDiffW, 0f)
                                path.lineTo(
                                    pointDiffW + (width - 2f * pointDiffW) * 0.35f,
                                    0f
                                )
                                path.cubicTo(
                                    pointDiffW + (width - 2f * pointDiffW) * 0.3f,
                                    pointDiffH * 0.75f, pointDiffW + (width - 2f * pointDiffW) * 0.7f,
                                    pointDiffH * 0.75f, pointDiffW + (width - 2f * pointDiffW) * 0.65f, 0f
                                )
                                path.lineTo(width - pointDiffW, 0f)
                            }
                        } else {
                            // Non-horizontal cells below the top row put their top edge pointDiffH
                            // down, inside the reach. Their curve rises to a control height of
                            // 0.25 * pointDiffH, forming a tab into the piece above.
                            path.moveTo(0f, pointDiffH)
                            path.lineTo(width * 0.35f, pointDiffH)
                            path.cubicTo(
                                width * 0.3f, pointDiffH * 0.25f, width * 0.7f,
                                pointDiffH * 0.25f, width * 0.65f, pointDiffH
                            )
                            path.lineTo(width, pointDiffH)
                        }
                    }
                    // Right edge. Horizontal cells outside the last column get a tab bulging 0.75
                    // * pointDiffH to the right of width - pointDiffW, into the reserved margin.
                    // In the last column the edge is straight at the crop's right side.
                    if (CuterMode.isHorizontal(mode)) {
                        if (col == cutCol) {
                            path.lineTo(width, height)
                        } else {
                            path.lineTo(width  - pointDiffW, height*0.35f)
                            path.cubicTo(width  - pointDiffW + pointDiffH * 0.75f, height*0.3f, width  - pointDiffW + pointDiffH * 0.75f, height*0.7f, width  - pointDiffW, height*0.65f)
                            path.lineTo(width  - pointDiffW, height)
                        }
                    } else {
                        // Non-horizontal cells have a straight right edge in the last column and
                        // otherwise a blank curving inward. The curve's span skips pointDiffH at
                        // the top except in row 0, and at the bottom except in the bottom row.
                        if (col == cutCol) {
                            if (row == bottom) {
                                path.lineTo(width, height)
                            } else {
                                path.lineTo(
                                    width,
                                    height - pointDiffH
                                )
                            }
                        } else if (row == top) {
                            path.lineTo(width, (height - pointDiffH)*0.35f)
                            path.cubicTo(width - pointDiffH * 0.75f, (height - pointDiffH)*0.3f,width - pointDiffH * 0.75f, (height - pointDiffH)*0.7f, width, (height - pointDiffH)*0.65f)
                            path.lineTo(width, height-pointDiffH)
                        } else if (row == bottom) {
                            path.lineTo(width, (height - pointDiffH)*0.35f + pointDiffH)
                            path.cubicTo(width - pointDiffH * 0.75f, (height - pointDiffH)*0.3f + pointDiffH,width - pointDiffH * 0.75f, (height - pointDiffH)*0.7f + pointDiffH, width, (height - pointDiffH)*0.65f+ pointDiffH)
                            path.lineTo(width, height)
                        } else {
                            path.lineTo(width, (height - 2f * pointDiffH)*0.35f + pointDiffH)
                            path.cubicTo(width - pointDiffH * 0.75f, (height - 2f * pointDiffH)*0.3f + pointDiffH,width - pointDiffH * 0.75f, (height - 2f * pointDiffH)*0.7f + pointDiffH, width, (height - 2f * pointDiffH)*0.65f + pointDiffH)
                            path.lineTo(width, height - pointDiffH)
                        }
                    }
                    // Bottom edge, traced right to left. Horizontal cells outside the bottom row
                    // get a blank rising 0.75 * pointDiffH into the piece; in the bottom row the
                    // edge is straight.
                    if (CuterMode.isHorizontal(mode)) {
                        if (row == bottom) {
                            if (col == 0) {
                                path.lineTo(0f, height)
                            } else {
                                path.lineTo(pointDiffW, height)
                            }
                        } else if (col == 0) {
                            path.lineTo((width - pointDiffW) * 0.65f, height)
                            val t = height - 0.75f * pointDiffH
                            path.cubicTo(
                                (width - pointDiffW) * 0.7f, t,
                                (width - pointDiffW) * 0.3f, t,
                                (width - pointDiffW) * 0.35f, height
                            )
                            path.lineTo(0f, height)
                        } else if (col == cutCol) {
                            path.lineTo(pointDiffW + (width - pointDiffW) * 0.65f, height)
                            val t = height - 0.75f * pointDiffH
                            path.cubicTo(
                                pointDiffW + (width - pointDiffW) * 0.7f, t,
                                pointDiffW + (width - pointDiffW) * 0.3f, t,
                                pointDiffW + (width - pointDiffW) * 0.35f, height
                            )
                            path.lineTo(pointDiffW, height)
                        } else {
                            path.lineTo(pointDiffW + (width - 2f * pointDiffW) * 0.65f, height)
                            val t = height - 0.75f * pointDiffH
                            path.cubicTo(
                                pointDiffW + (width - 2f * pointDiffW) * 0.7f, t,
                                pointDiffW + (width - 2f * pointDiffW) * 0.3f, t,
                                pointDiffW + (width - 2f * pointDiffW) * 0.35f, height
                            )
                            path.lineTo(pointDiffW, height)
                        }
                    } else if (row == bottom) {
                        path.lineTo(0f, height)
                    } else {
                        // Other non-horizontal cells put the edge at height - pointDiffH with a
                        // tab dropping below it. Both branches give t = height - 0.25 *
                        // pointDiffH; e.g. in row 0, y = height - pointDiffH and rowCount 1 give t
                        // = height - pointDiffH + 0.75 * pointDiffH.
                        val y = if (row == 0) {
                            height - pointDiffH
                        } else {
                            height - 2f * pointDiffH
                        }
                        val rowCount = if (row == 0) 1 else 2
                        path.lineTo(width * 0.65f, height - pointDiffH)
                        val t = y + (rowCount - 1) * pointDiffH + 0.75f * pointDiffH
                        path.cubicTo(
                            width * 0.7f, t,
                            width * 0.3f, t,
                            width * 0.35f, height - pointDiffH
                        )
                        path.lineTo(0f, height - pointDiffH)
                    }
                    // Left edge back to the start. Horizontal cells outside the first column get a
                    // tab bulging 0.75 * pointDiffH left of pointDiffW, mirroring the right-edge
                    // tab.
                    if (CuterMode.isHorizontal(mode)) {
                        if (col == 0) {
                            path.lineTo(0f, 0f)
                        } else {
                            path.lineTo(pointDiffW, height * 0.65f)
                            path.cubicTo( pointDiffW - pointDiffH * 0.75f, height * 0.7f,  pointDiffW - pointDiffH * 0.75f, height * 0.3f, pointDiffW, height * 0.35f)
                            path.lineTo(pointDiffW, 0f)
                        }
                    } else {
                        // Non-horizontal cells outside the first column get a blank curving 0.75 *
                        // pointDiffH into the piece. The first column is straight, and in row 0
                        // path.close() returns to the origin.
                        if (col == 0) {
                            if (row == 0) {
                                path.close()
                            } else {
                                path.lineTo(0f, pointDiffH)
                            }
                        } else if (row == 0) {
                            path.lineTo(0f, (height - pointDiffH)*0.65f)
                            path.cubicTo( pointDiffH * 0.75f, (height - pointDiffH)*0.7f,  pointDiffH * 0.75f, (height - pointDiffH)*0.3f, 0f, (height - pointDiffH)*0.35f)
                            path.lineTo(0f, 0f)
                        } else if (row == bottom) {
                            path.lineTo(0f, (height - pointDiffH)*0.65f + pointDiffH)
                            path.cubicTo( pointDiffH * 0.75f, (height - pointDiffH)*0.7f + pointDiffH,  pointDiffH * 0.75f, (height - pointDiffH)*0.3f + pointDiffH, 0f, (height - pointDiffH)*0.35f + pointDiffH)
                            path.lineTo(0f, pointDiffH)
                        } else {
                            path.lineTo(0f, (height - 2f * pointDiffH) * 0.65f + pointDiffH)
                            path.cubicTo(
                                pointDiffH * 0.75f, (height - 2f * pointDiffH) * 0.7f + pointDiffH,
                                pointDiffH * 0.75f, (height - 2f * pointDiffH) * 0.3f + pointDiffH,
                                0f, (height - 2f * pointDiffH) * 0.35f + pointDiffH
                            )
                            path.lineTo(0f, pointDiffH)
                        }
                    }
                    // The output matches the crop size, so the piece image keeps its tab margins.
                    // The path is filled first, the crop is drawn over it with maskPaint, and the
                    // border is stroked last so it lies above the image.
                    val bitmapOut = Bitmap.createBitmap(
                        bitmap.width,
                        bitmap.height, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmapOut)
                    canvas.drawPath(path, outer.fillPaint)
                    canvas.drawBitmap(bitmap, 0f, 0f, outer.maskPaint)
                    canvas.drawPath(path, outer.borderPaint)
                    // This is the cell without any reach, in bitmap2 coordinates; its center forms
                    // the tag. For example, offX 270, offY 0, w 270 and h 400 give "405_200", and
                    // distinct cells get distinct tags while w and h are positive.
                    val pathRect = Rect(offX, offY,offX + w , offY + h)
                    val tag: String = pathRect.centerX()
                        .toString() + "_" + pathRect.centerY()

                    // The same path object goes into pathItem and paths, and bitmapOut is shared
                    // by the CoordItem and the PuzzlePiece.
                    items.add(
                        CoordItem(
                            cuter.offsetX, cuter.offsetY, tag, pathRect,
                            bitmapOut, cutMode, row, col,
                            cuter.horizontalGravity, cuter.verticalGravity
                        )
                    )
                    // width and height start as the masked bitmap's size and may be overwritten by
                    // the chip sizing below.
                    val puzzlePiece = PuzzlePiece()
                    puzzlePiece.row = row
                    puzzlePiece.col = col
                    puzzlePiece.bitmap = bitmapOut
                    puzzlePiece.tag = tag
                    puzzlePiece.width = bitmapOut.width
                    puzzlePiece.height = bitmapOut.height
                    puzzlePiece.mode = cutMode
                    puzzlePiece.horizontalGravity = cuter.horizontalGravity
                    puzzlePiece.verticalGravity = cuter.verticalGravity
                    piecesList.add(puzzlePiece)
                    pathItem.add(
                        PathItem(path, cuter.offsetX.toFloat(), cuter.offsetY.toFloat(), cutMode)
                    )
                    paths.add(path)
                    offX += w
                }
            }
            // Assigned after each row, always as cols * w, which can be narrower than bitmap2 when
            // the division left a remainder.
            pieceCoord.pathViewWidth = offX
            offX = 0
            offY += h
        }
        pieceCoord.outMarginLeft = outMarginLeft
        pieceCoord.outMarginTop = outMarginTop

        pieceCoord.piecesWidth = w
        pieceCoord.piecesHeight = h
        pieceCoord.items = items
        pieceCoord.paths = paths
        pieceCoord.pathItem = pathItem
        // After the loop offY equals rows * h.
        pieceCoord.pathViewHeight = offY

        // Chip sizing runs only for a positive chip width. maxW is the widest masked bitmap over
        // the whole list, including pieces already present before this call.
        if (outer.chipChildWidth > 0) {
            var maxW = 0F
            var maxH = 0F
            for(child in piecesList) {
                maxW = max(maxW, (child.bitmap?.width ?: 0).toFloat())
                maxH = max(maxH, (child.bitmap?.height ?: 0).toFloat())
            }
            for(child in piecesList) {
                // Horizontal pieces get exactly the chip width, and margins are set only when
                // horizontalGravity is below 2. Their height uses Int math with multiplication
                // first, e.g. height 500, chip width 150 and maxW 450 give 75000 / 450 = 166.
                if (CuterMode.isHorizontal(child.mode)) {
                    if (child.horizontalGravity >= 2) {
                        child.width = outer.chipChildWidth
                    } else {
                        child.width = outer.chipChildWidth
                        if (child.col == 0) {
                            child.marginStart = outer.chipChildMargin
                            child.marginEnd = 0
                        } else if (child.col == cols - 1) {
                            child.marginStart = 0
                            child.marginEnd = outer.chipChildMargin
                        } else {
                            child.marginStart = 0
                            child.marginEnd = 0
                        }
                    }
                    //高度平均化
                    child.height = child.height * outer.chipChildWidth / maxW.toInt()
                } else {
                    // Other pieces are narrower by chipChildHorizontalSize, and their height is
                    // scaled in float then truncated; e.g. 500 * 150 / 450f = 166.67 becomes 166.
                    child.width = outer.chipChildWidth - outer.chipChildHorizontalSize
                    if (child.verticalGravity >= 2) {
                        child.height = (child.height * outer.chipChildWidth / maxW).toInt()
                    } else {
                        child.height = (child.height * outer.chipChildWidth / maxW).toInt()
                    }
                }
            }
        }

    }
}

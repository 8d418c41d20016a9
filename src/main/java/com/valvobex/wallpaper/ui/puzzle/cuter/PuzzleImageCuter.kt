/*
 * Loads a picture from imgUrl with Glide, shows it in originImageView and turns it into a shuffled
 * list of puzzle pieces plus a PieceCoord holding the grid size. startCuter runs innerImageCuter
 * on the main thread inside the lifecycle scope. imgUrl, originImageView, rows, cols and both
 * callbacks are read only when that work runs, so they must be set before startCuter. onStart
 * fires once the bitmap is on screen, and onCutFinished fires after the shuffle.
 */
package com.valvobex.wallpaper.ui.puzzle.cuter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.valvobex.wallpaper.data.model.puzzle.PieceCoord
import com.valvobex.wallpaper.data.model.puzzle.PuzzlePiece

import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PuzzleImageCuter(
    compatActivity: AppCompatActivity,
    private val coroutineScope: LifecycleCoroutineScope
) {

    var originImageView: ImageView? = null
    var rows = 6
    var cols = 3

    var imgUrl: String = ""

    /**
     * Application context, so the Glide request below is not tied to the activity's lifecycle.
     */
    val context: Context = compatActivity.applicationContext

    var onStart: (() -> Unit)? = null
    var onCutFinished: ((Pair<ArrayList<PuzzlePiece>, PieceCoord>) -> Unit)? = null


    private suspend fun loadBitmapForURL(fileUrl: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            // submit().get() blocks until the bitmap is ready, which is why this runs on the IO
            // dispatcher; any exception becomes null, which innerImageCuter turns into an
            // IllegalArgumentException.
            Glide.with(context).asBitmap().load(fileUrl).submit().get()
        } catch (e: Exception) {
            null
        }
    }

    // Cuts the image shown in originImageView into rows x cols pieces.
    private suspend fun cutPuzzleForBitmap(
        rows: Int,
        cols: Int,
        pieces: ArrayList<Bitmap>,
        pieceCoord: PieceCoord
    ) {
        withContext(Dispatchers.IO) {
            // If the view holds no BitmapDrawable, pieces is left unchanged.
            val source = (originImageView?.drawable as? BitmapDrawable)?.bitmap ?: return@withContext
            // Integer division drops the remainder: a 1000 px wide bitmap with 3 columns gives 333
            // px pieces, and the last pixel column is never copied.
            val pieceWidth = source.width / cols
            val pieceHeight = source.height / rows
            for (row in 0 until rows) {
                for (col in 0 until cols) {
                    pieces.add(
                        Bitmap.createBitmap(
                            source,
                            col * pieceWidth,
                            row * pieceHeight,
                            pieceWidth,
                            pieceHeight
                        )
                    )
                }
            }
        }
    }


    suspend fun innerImageCuter() {
        // Both checks run before any loading, so a missing URL or view throws before Glide or any
        // callback is reached.
        if (imgUrl.isEmpty()) {
            throw IllegalArgumentException("imgUrl is empty")
        }
        if (originImageView == null) {
            throw IllegalArgumentException("originImageView is null")
        }
        val bitmap = loadBitmapForURL(imgUrl)
            ?: throw IllegalArgumentException("bitmap fail")
        originImageView?.setImageBitmap(bitmap)
        onStart?.invoke()
        // Out-of-range values fall back to the defaults rather than being clamped: rows 2 or 25
        // become 6 and cols 12 becomes 3, while rows 8 and cols 4 pass through.
        val finalRows = when (rows) {
            in 4..20 -> rows
            else -> 6
        }
        val finalCols = when (cols) {
            in 3..10 -> cols
            else -> 3
        }
        // Capacity is the piece count, e.g. 6 × 3 = 18.
        val numbers = ArrayList<PuzzlePiece>(finalRows * finalCols)
        val pieceCoord = PieceCoord().apply {
            rows = finalRows
            cols = finalCols
        }
        // The jigsaw cut: pieces with tabs and sockets, and their places on the board.
        CutPuzzleForBitmapLambda(finalRows, finalCols, this, numbers, pieceCoord).invoke()
        // Shuffling follows the cut, so onCutFinished gets the pieces in random order while
        // pieceCoord still carries the grid size.
        Collections.shuffle(numbers)
        onCutFinished?.invoke(Pair(numbers, pieceCoord))
    }

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }

    /**
     * Copies fillPaint, then SRC_IN keeps drawn pixels only where the destination already has
     * content, clipping an image to a shape painted earlier with fillPaint.
     */
    val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        set(fillPaint)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(compatActivity, R.color.puzzle_piece_border_color)
        strokeWidth = 2f
        style = Paint.Style.STROKE
    }

    /**
     * Pixel sizes are read from dimension resources once, at construction.
     */
    private val radius = compatActivity.resources.getDimensionPixelSize(R.dimen.puzzle_path_view_radius)
    val chipChildWidth = compatActivity.resources.getDimensionPixelSize(R.dimen.puzzle_chip_child_view_width)
    val chipChildMargin = compatActivity.resources.getDimensionPixelSize(R.dimen.puzzle_chip_child_view_margin_value)
    private val chipChildHeight = compatActivity.resources.getDimensionPixelSize(R.dimen.puzzle_chip_child_view_height)
    val chipChildHorizontalSize = compatActivity.resources.getDimensionPixelSize(R.dimen.puzzle_chip_child_view_horizontal_size)
    private val chipChildVerticalSize = compatActivity.resources.getDimensionPixelSize(R.dimen.puzzle_chip_child_view_vertical_size)

    fun startCuter() {
        // Main dispatcher because innerImageCuter sets the bitmap on a view; the lifecycle scope
        // cancels this work when its owner is destroyed.
        coroutineScope.launch(Dispatchers.Main) {
            StartCuterLambda(this@PuzzleImageCuter).invoke()
        }
    }
}

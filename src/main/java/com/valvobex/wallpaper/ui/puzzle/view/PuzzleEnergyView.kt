/*
 * Draws a background image squeezed into the middle five-sevenths of the view's width, then an
 * optional bold number string over it. The text color, size, stroke width and background are read
 * once from XML attributes at construction, and the background is converted to a bitmap at that
 * point. Assigning numberText triggers a redraw.
 */
package com.valvobex.wallpaper.ui.puzzle.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.R.styleable

class PuzzleEnergyView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {
    val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    val bitmap: Bitmap?

    init {
        // Indices 0 to 3 of this styleable array are background, text color, text size and stroke
        // width, and each falls back to a resource or 1dp default when unset.
        val ta = context.obtainStyledAttributes(attrs, styleable.attrIdsTenth)
        val numberTextColor =
            ta.getColor(
                1,
                ContextCompat.getColor(context, R.color.puzzle_energy_number_text_color)
            )
        val numberTextSize =
            ta.getDimensionPixelSize(
                2,
                resources.getDimensionPixelSize(R.dimen.puzzle_energy_number_text_size)
            )
        val numberStroke =
            ta.getDimensionPixelSize(
                3,
                ScreenUtil.dpToPx(1).toInt()
            )
        val bgSrc = ta.getDrawable(0)
        // Recycling must come after every read, because the TypedArray cannot be used afterwards.
        ta.recycle()

        textPaint.textSize = numberTextSize.toFloat()
        textPaint.color = numberTextColor
        textPaint.strokeWidth = numberStroke.toFloat()
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.isFakeBoldText = true

        // The bitmap is rasterized once here rather than in each onDraw, and it stays null when no
        // background attribute is given.
        bitmap = bgSrc?.toBitmap()
    }

    var numberText: String = ""
        set(value) {
            field = value
            // invalidate schedules onDraw, so the new text appears even when the same value is
            // assigned again.
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.let {
            val src = Rect(0, 0, it.width, it.height)
            // For example, a width of 700 gives x from 100 to 600, leaving a seventh empty on each
            // side; the image is stretched to fill that area at full height.
            val dst = Rect(width / 7, 0, width / 7 * 6, height)
            canvas.drawBitmap(it, src, dst, bitmapPaint)
        }
        // The initial empty string skips text drawing, so only the background shows.
        if (numberText.isNotEmpty()) {
            val x = width / 2f
            val y = height / 2f
            // With the default left alignment, the text starts at the horizontal center and its
            // baseline sits on the vertical center.
            canvas.drawText(numberText, x, y, textPaint)
        }
    }
}

/*
 * Draws evenly spaced vertical ticks and reports horizontal drags as deltas through onScroll.
 */
package com.valvobex.wallpaper.ui.diy.crop.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The wheel under the crop image: dragging it sideways reports the distance to [onScroll] (the
 * crop screen rotates the image by it), and [setScrollPercent] moves its ticks to an angle.
 */
class HorizontalProgressWheelView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    /**
     * 8 dp between ticks, for example 24 px at density 3.
     */
    private val tickSpace = 8f * resources.displayMetrics.density
    private var offset = 0f
    private var lastX = 0f

    var onScroll: ((delta: Float) -> Unit)? = null

    /** -1..1 (e.g. an angle over 180): the ticks shift by that share of the width. */
    fun setScrollPercent(percent: Float) {
        offset = percent * width
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                val delta = event.x - lastX
                lastX = event.x
                // The sign is flipped, so dragging right reports a negative delta. Moves of zero
                // aren't reported.
                if (delta != 0f) onScroll?.invoke(-delta)
            }
        }
        // Returning true keeps the whole gesture, so move events keep arriving after ACTION_DOWN.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ticks span the middle half of the height.
        val top = height / 4f
        val bottom = height * 3 / 4f
        // The first tick sits at the offset modulo the spacing. Example: spacing 24 and offset 50
        // put ticks at 2, 26, 50 and so on; offset -50 starts at -2, just left of the view.
        var x = offset % tickSpace
        while (x < width) {
            canvas.drawLine(x, top, x, bottom, paint)
            x += tickSpace
        }
    }
}

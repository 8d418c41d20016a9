/*
 * Draws the prizes as equal sectors of a centred square, rotated by currentAngle. Two sources turn
 * the wheel: a Scroller, whose currY computeScroll copies into the angle, and the ValueAnimator
 * that spinTo runs. Both change the angle through setRotate, which redraws. touchEnabled gates all
 * touch input, so flings can be blocked while a spin runs.
 */
package com.valvobex.wallpaper.ui.coins.lucky.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import com.valvobex.view.AnimationEndListener
import com.valvobex.wallpaper.data.model.coin.Lucky

/**
 * The lucky wheel: one sector per prize, turned by a fling while idle and by [spinTo] for a spin.
 * The prize under the pointer at the top is the one won.
 */
class LuckyView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var touchEnabled = true
    val scroller = Scroller(context)
    var currentAngle = 0
        private set
    var prizes: List<Lucky> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    /** The sector drawn highlighted, -1 for none. */
    var selectedIndex = -1
        set(value) {
            field = value
            invalidate()
        }

    private val gestureDetector = GestureDetector(context, ViewGestureListener(this, 0))
    private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        // The text size is in pixels and is not scaled by density.
        textSize = 28f
    }
    private val bounds = RectF()
    private var spinAnimator: ValueAnimator? = null

    fun setRotate(angle: Int) {
        currentAngle = angle
        invalidate()
    }

    /** Turns the wheel five times and stops with sector [index] under the pointer. */
    fun spinTo(index: Int, onStop: () -> Unit) {
        if (prizes.isEmpty()) return
        // The scroller is stopped, so a running fling cannot overwrite the animated angle in
        // computeScroll.
        scroller.abortAnimation()
        val sweep = 360f / prizes.size
        // The sector's middle sits at index * sweep + sweep / 2 from the top when the angle is 0.
        val target = 360 - (index * sweep + sweep / 2).toInt()
        // Starting from the angle mod 360 keeps the run close to five turns. For example, 10
        // prizes give a sweep of 36. Index 2 has its middle at 90, so target is 270 and the
        // animation ends at 2070, which is 270 mod 360 and brings that middle to the top.
        val start = currentAngle % 360
        spinAnimator?.cancel()
        spinAnimator = ValueAnimator.ofInt(start, 5 * 360 + target).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
            addUpdateListener { setRotate(it.animatedValue as Int) }
            addListener(AnimationEndListener(onStop, 0))
            start()
        }
    }

    override fun computeScroll() {
        // computeScrollOffset is true while the scroller runs, and currY is used as the angle in
        // degrees.
        if (scroller.computeScrollOffset()) {
            setRotate(scroller.currY)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        touchEnabled && gestureDetector.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        // With no prizes nothing is drawn, and spinTo likewise returns without calling onStop.
        if (prizes.isEmpty()) return
        val size = minOf(width, height).toFloat()
        bounds.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        val sweep = 360f / prizes.size
        canvas.save()
        // The whole wheel turns about its centre, so the sector angles below are those of the
        // unturned wheel.
        canvas.rotate(currentAngle.toFloat(), bounds.centerX(), bounds.centerY())
        prizes.forEachIndexed { i, lucky ->
            sectorPaint.color = when {
                i == selectedIndex -> Color.rgb(255, 193, 7)
                i % 2 == 0 -> Color.rgb(255, 236, 179)
                else -> Color.rgb(255, 245, 225)
            }
            // Sector 0 starts at the top (-90 degrees) and the others follow clockwise.
            canvas.drawArc(bounds, -90 + i * sweep, sweep, true, sectorPaint)
            canvas.save()
            // Each label is turned to its sector's centre line and drawn size/6 below the top of
            // the square.
            canvas.rotate(i * sweep + sweep / 2, bounds.centerX(), bounds.centerY())
            canvas.drawText(lucky.title.orEmpty(), bounds.centerX(), bounds.top + size / 6, textPaint)
            canvas.restore()
        }
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        spinAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}

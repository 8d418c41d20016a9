/*
 * Wraps a LuckyView set in by 16 dp and draws a ring of sixteen lights around it. startSpin
 * disables touch, starts the blink messages, clears the highlight and turns the wheel.
 * showSpinResult highlights the prize afterwards. The light colours depend only on
 * alternateBitmap, so each flip followed by a redraw swaps them.
 */
package com.valvobex.wallpaper.ui.coins.lucky.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.applovin.exoplayer2.l.a0_2
import com.valvobex.wallpaper.data.model.coin.Lucky
import kotlin.math.cos
import kotlin.math.sin

/**
 * The wheel with its ring of lights. While a spin runs the lights blink (message 11 of
 * [blinkHandler] flips [alternateBitmap] every 500 ms); when it stops, the prize is highlighted
 * and [luckySpinCallback] is told.
 */
class LuckyLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val luckyView = LuckyView(context, null)
    var luckySpinCallback: LuckySpinCallback? = null
    var alternateBitmap = false
    val blinkHandler = Handler(Looper.getMainLooper(), a0_2(this, 2))
    private val lightPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // A FrameLayout skips onDraw by default, and without this call the lights would never be
        // drawn.
        setWillNotDraw(false)
        addView(luckyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            val margin = (resources.displayMetrics.density * 16).toInt()
            setMargins(margin, margin, margin, margin)
        })
    }

    fun setLuckyList(list: List<Lucky>) {
        luckyView.prizes = list
    }

    /** Spins the wheel to prize [index]; the callback gets the index when it stops. */
    fun startSpin(index: Int) {
        setLuckySpinWorking(true)
        luckyView.selectedIndex = -1
        luckyView.spinTo(index) { luckySpinCallback?.onSpinFinished(index) }
    }

    fun showSpinResult(index: Int) {
        luckyView.selectedIndex = index
    }

    fun setLuckySpinWorking(working: Boolean) {
        luckyView.touchEnabled = !working
        // Pending blinks are removed first, so repeated calls never run two blink chains. With
        // working false, the blinking stops.
        blinkHandler.removeMessages(11)
        if (working) {
            blinkHandler.sendEmptyMessage(11)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The lights sit 8 dp inside the edge, which is inside the 16 dp margin around the wheel.
        val radius = minOf(width, height) / 2f - resources.displayMetrics.density * 8
        for (i in 0 until 16) {
            val angle = Math.toRadians(i * 22.5)
            // Light i sits at i times 22.5 degrees, clockwise from the right, so light 4 is
            // straight below the centre. Even lights are yellow while alternateBitmap is true, and
            // odd lights while it is false.
            lightPaint.color = if ((i % 2 == 0) == alternateBitmap) Color.YELLOW else Color.WHITE
            canvas.drawCircle(
                width / 2f + radius * cos(angle).toFloat(),
                height / 2f + radius * sin(angle).toFloat(),
                resources.displayMetrics.density * 4,
                lightPaint
            )
        }
    }

    override fun onDetachedFromWindow() {
        // Dropping every message keeps queued blinks from reaching a detached view.
        blinkHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }
}

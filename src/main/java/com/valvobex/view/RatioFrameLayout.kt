/*
 * A FrameLayout that sizes one side from the other using ratio as width over height. If only one
 * spec is EXACTLY and ratio is nonzero, the other side is computed from the content size and
 * padding and passed to super as EXACTLY.
 */
package com.valvobex.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class RatioFrameLayout : FrameLayout {

    /**
     * A new value triggers requestLayout so the next measure pass applies it; an equal value is
     * ignored.
     */
    var ratio = 0f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Reads ratio from index 0 of the RatioFrameLayout styleable; missing means 0, leaving
        // measurement unchanged.
        context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout).apply {
            ratio = getFloat(0, 0f)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val heightSize = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        when {
            widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio != 0f -> {
                val height = paddingTop + (widthSize / ratio + 0.5f).toInt() + paddingBottom
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            }
            widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && ratio != 0f -> {
                // Content height times ratio, rounded: height 200 exactly, no padding and ratio
                // 1.5 give 300.5, truncated to width 300.
                val width = paddingLeft + (heightSize * ratio + 0.5f).toInt() + paddingRight
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec)
            }
            else -> {
                // Both specs EXACTLY, neither EXACTLY, or ratio 0 all fall through to normal
                // FrameLayout measuring.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

}

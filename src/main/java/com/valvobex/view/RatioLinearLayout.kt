/*
 * A LinearLayout that derives its unfixed side from ratio, taken as width over height. When
 * exactly one spec is EXACTLY and ratio is nonzero, the other side is computed from the content
 * size, padding is added back, and the result is passed to LinearLayout measuring as EXACTLY.
 */
package com.valvobex.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class RatioLinearLayout : LinearLayout {

    /**
     * Only a changed ratio calls requestLayout; assigning the current value is a no-op.
     */
    var ratio = 0f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // ratio is read from the first attribute of the RatioLinearLayout styleable; absent means
        // 0 and no resizing.
        context.obtainStyledAttributes(attrs, R.styleable.RatioLinearLayout).apply {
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
                // Adding 0.5 before truncating rounds to nearest: content width 100 and ratio 3
                // give 33.33 + 0.5, so content height 33.
                val height = paddingTop + (widthSize / ratio + 0.5f).toInt() + paddingBottom
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            }
            widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && ratio != 0f -> {
                val width = paddingLeft + (heightSize * ratio + 0.5f).toInt() + paddingRight
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec)
            }
            else -> {
                // Used when both or neither spec is EXACTLY, or ratio is 0.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

}

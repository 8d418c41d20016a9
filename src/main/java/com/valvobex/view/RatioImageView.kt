/*
 * An AppCompatImageView whose unfixed side follows ratio (width over height). Measuring forces the
 * derived side EXACTLY only when the other side is EXACTLY and ratio is nonzero; padding is
 * removed before the division and added back afterwards.
 */
package com.valvobex.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RatioImageView : AppCompatImageView {

    /**
     * Setting a different ratio requests a new layout; repeating the same value has no effect.
     */
    var ratio = 0f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * The two-argument constructor passes defStyleAttr 0 so attributes are read only in the
     * three-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Index 0 of the RatioImageView styleable supplies ratio; the default 0 disables the ratio
        // logic.
        context.obtainStyledAttributes(attrs, R.styleable.RatioImageView).apply {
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
            // Width fixes height here: the parent must give an exact width while leaving height
            // open.
            widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio != 0f -> {
                // With no padding, exact width 150 and ratio 0.75 give 200.5, which truncates to
                // height 200.
                val height = paddingTop + (widthSize / ratio + 0.5f).toInt() + paddingBottom
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
            }
            widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && ratio != 0f -> {
                val width = paddingLeft + (heightSize * ratio + 0.5f).toInt() + paddingRight
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec)
            }
            else -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

}

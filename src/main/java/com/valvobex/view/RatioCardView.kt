/*
 * A CardView that derives one side from the other using ratio, read as width divided by height.
 * When exactly one dimension has an EXACTLY spec and ratio is nonzero, onMeasure computes the
 * other from the content size inside the padding and forces it EXACTLY; otherwise the card
 * measures normally.
 */
package com.valvobex.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class RatioCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {

    /**
     * Changing ratio requests a new layout; setting the same value does nothing.
     */
    var ratio = 0f
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    init {
        // ratio comes from the first attribute of the RatioCardView styleable, defaulting to 0,
        // which turns resizing off.
        context.obtainStyledAttributes(attrs, R.styleable.RatioCardView).apply {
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
                // Content width over ratio, rounded: width 300 exactly, padding 10 each side and
                // ratio 2 give 280 / 2 = 140, plus padding, so height 160.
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

// Stand-in for the IndicatorView of the zhpan viewpagerindicator library (not served by the
// registry): one dot a page, the current one in the checked colour. Only the members the app and
// its BannerViewPager stand-in call.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var gap = 8
    var radius = 4
    private var pageSize = 0
    private var current = 0
    private var normalColor = Color.LTGRAY
    private var checkedColor = Color.DKGRAY
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setColors(normal: Int, checked: Int) {
        normalColor = normal
        checkedColor = checked
        invalidate()
    }

    fun setPageSize(size: Int) {
        pageSize = size
        requestLayout()
        invalidate()
    }

    fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageSize == 0) 0 else pageSize * radius * 2 + (pageSize - 1) * gap
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(radius * 2, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until pageSize) {
            paint.color = if (i == current) checkedColor else normalColor
            canvas.drawCircle((radius + i * (radius * 2 + gap)).toFloat(), height / 2f, radius.toFloat(), paint)
        }
    }
}

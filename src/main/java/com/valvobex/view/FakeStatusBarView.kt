package com.valvobex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.bumptech.glide.g_2

class FakeStatusBarView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is taken from the spec's size as is, whatever its mode.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height always comes from g_2.statusBarHeight(), whatever the parent's height spec allows.
        val height = g_2.statusBarHeight()
        setMeasuredDimension(width, height)
    }
}

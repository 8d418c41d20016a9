package com.valvobex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.valvobex.wallpaper.misc.util.AppHelpers

class FakeStatusBarView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is taken from the spec's size as is, whatever its mode.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height always comes from AppHelpers.statusBarHeight(), whatever the parent's height spec allows.
        val height = AppHelpers.statusBarHeight()
        setMeasuredDimension(width, height)
    }
}

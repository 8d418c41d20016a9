/*
 * Data-binding adapter that gives each existing compound drawable of a TextView bounds from (0,0)
 * to the bound size in pixels, truncating the floats, then reapplies them.
 */
package com.valvobex.view

import android.widget.TextView
import androidx.databinding.BindingAdapter

// 适配数据绑定来设置drawables的大小
@BindingAdapter("compoundDrawableWidth", "compoundDrawableHeight")
fun compoundDrawableSize(textView: TextView, width: Float, height: Float) {
    val drawables = textView.compoundDrawables
    drawables.forEach { drawable ->
        drawable?.setBounds(0, 0, width.toInt(), height.toInt())
    }
    textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
}

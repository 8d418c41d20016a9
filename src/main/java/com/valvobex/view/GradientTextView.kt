/*
 * The shader is rebuilt on every resize, so the gradient always spans the current height.
 */
package com.valvobex.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.ColorUtils

/** A TextView whose text is painted with a top-to-bottom gradient from white to its text colour. */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The top colour is the text colour taken halfway toward white, not white itself; black
        // text gives 0xFF7F7F7F.
        val top = ColorUtils.blendARGB(currentTextColor, Color.WHITE, 0.5f)
        // The colours are read at this moment, so a later text colour change shows only after the
        // next size change.
        paint.shader = LinearGradient(0f, 0f, 0f, h.toFloat(), top, currentTextColor, Shader.TileMode.CLAMP)
    }
}

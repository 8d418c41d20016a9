/*
 * Clips its children to a path with rounded bottom corners, using the corner_radius dimension, and
 * square top corners. The path is rebuilt on every size change, and each draw of the children runs
 * inside that clip, which is then undone.
 */
package com.valvobex.wallpaper.misc.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

class RoundedCornerFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val rect = RectF()
    private val path = Path()

    private val cornerRadius = context.resources.getDimension(R.dimen.corner_radius)

    override fun dispatchDraw(canvas: Canvas) {
        val restoreCount = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(restoreCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0F, 0F, w.toFloat(), h.toFloat())
        path.reset()
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left in that
        // order, so only the two bottom corners are rounded.
        val radius = floatArrayOf(
            0F, 0F,
            0F, 0F,
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius
        )

        path.addRoundRect(rect, radius, Path.Direction.CW)
    }
}

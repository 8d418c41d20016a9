/*
 * Draws a Path as a stroked outline, white or a selector colour depending on the view's selected
 * state, and sizes itself around that path. setPath copies a new path and empties the cached
 * bounds. The next onMeasure sees the empty bounds and fits the path into the available size once:
 * it moves the path to the origin, scales it and offsets it by the stroke inset, then reports a
 * size. Later measures reuse the already transformed path.
 */
package com.valvobex.wallpaper.ui.diy.crop.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import androidx.core.content.ContextCompat as ColorCompat
import kotlin.math.min

class PathView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Twice the stroke width, so the measured size leaves a full stroke width on each side of the
     * path and the outline is not clipped at the view's edges.
     */
    private val strokeInset: Int =
        2 * resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_path_stoke_width)
    private val path: Path = Path()
    private val bounds = RectF()
    private val matrix = Matrix()
    private val unselectedColor = Color.WHITE
    private val selectedColor = ColorCompat.getColor(context, R.color.crop_path_selector_color)

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth =
            resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_path_stoke_width)
                .toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = if (isSelected) selectedColor else unselectedColor
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layoutWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val layoutHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val layoutWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val layoutHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        var scale = 0f
        // Bounds are empty right after construction or setPath, so this flag limits the fitting
        // transform to one run per new path.
        val invalidate = bounds.isEmpty
        path.computeBounds(bounds, false)
        val layoutInsetWidth: Int =
            if (layoutWidth == 0) bounds.width().toInt() + strokeInset else layoutWidth
        val layoutInsetHeight: Int =
            if (layoutHeight == 0) bounds.height().toInt() + strokeInset else layoutHeight
        // Worked example: bounds of 100x50 at (10, 20) and a stroke width of 2 give an inset of 4.
        // A width size of 200 with a height size of 0 picks the middle branch, giving a scale of
        // (200 - 4) / 100 = 1.96.
        scale = if (layoutWidth == 0 && layoutHeight == 0) {
            0f
        } else if (layoutWidth == 0 || layoutHeight == 0) {
            if (layoutWidth != 0) {
                (layoutWidth - strokeInset) / bounds.width()
            } else {
                (layoutHeight - strokeInset) / bounds.height()
            }
        } else {
            min(
                (layoutInsetWidth - strokeInset) / bounds.width(),
                (layoutInsetHeight - strokeInset) / bounds.height()
            )
        }
        if (invalidate) {
            matrix.reset()
            matrix.postTranslate(-bounds.left, -bounds.top)
            if (scale > 0) {
                matrix.postScale(scale, scale)
            }
            // Continuing the example, the offset is 4 / 2 - 1 = 1 pixel on each axis, applied
            // after scaling.
            matrix.postTranslate(
                strokeInset / 2f - 1f,
                strokeInset / 2f - 1f
            )
            path.transform(matrix)
        }
        // Sizes use the bounds computed before the transform. In the example the height becomes 50
        // * 1.96 + 4 = 102, while the width stays at the given 200.
        val minWidth: Number =
            if (layoutWidth != 0) layoutWidth else if (scale > 0) bounds.width().toInt() * scale + strokeInset else bounds.width()
                .toInt() + strokeInset

        val minHeight: Number =
            if (layoutHeight != 0) layoutHeight else if (scale > 0) bounds.height().toInt() * scale + strokeInset else bounds.height()
                .toInt() + strokeInset

        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(
                minWidth.toInt() + paddingLeft + paddingRight,
                layoutWidthMode
            ),
            MeasureSpec.makeMeasureSpec(
                minHeight.toInt() + paddingTop + paddingBottom,
                layoutHeightMode
            )
        )
    }

    fun setPath(path: Path) {
        this.path.reset()
        bounds.setEmpty()
        this.path.set(path)
        postInvalidate()
    }
}

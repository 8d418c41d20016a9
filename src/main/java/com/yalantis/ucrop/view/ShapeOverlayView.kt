/*
 * Shows a preset crop shape scaled to fit the padded view, centred in it, with everything outside
 * it dimmed. setShapePath copies the shape and clears the fit state, then fits at once only if a
 * layout size is already known. Otherwise onLayout records the available size and fits the shape
 * later. fitShapePath scales and moves the path in place through the shared matrix and then
 * reports the result through onPathReset.
 */
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import kotlin.math.max
import kotlin.math.min
import listener.CropPathChangeListener

class ShapeOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Untransformed bounds of the shape. While this is empty the shape has not been fitted, which
     * is how onLayout knows to fit it once.
     */
    private val pathBounds = RectF()
    private val path = Path()
    /**
     * fitShapePath adds post-operations to this matrix, so it must be reset before each fit, as
     * setShapePath does.
     */
    private val matrix = Matrix()
    private val transformedBounds = RectF()

    private val dimmedColor = resources.getColor(R.color.ucrop_color_default_dimmed)

    private var centerX = 0

    /**
     * Content size inside the padding, set by onLayout when the layout changes. Both stay zero
     * until the first layout.
     */
    private var availableWidth = 0
    private var availableHeight = 0

    var cropPathChangeListener: CropPathChangeListener? = null

    init {
        // The outline is stroked like the free-hand path, so the shape's inside stays visible.
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        paint.strokeWidth = resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_path_stoke_width).toFloat()
    }

    fun fitShapePath() {
        path.computeBounds(pathBounds, false)
        val pathWidth = pathBounds.width()
        val pathHeight = pathBounds.height()

        // The larger side of the shape is scaled to the smaller available side. For example,
        // 1000×800 available and a 100×50 shape give a factor of 8, which yields 800×400.
        val scaleFactor = min(availableWidth, availableHeight) / max(pathWidth, pathHeight)

        matrix.apply {
            postTranslate(-pathBounds.left, -pathBounds.top)
            postScale(scaleFactor, scaleFactor)
            // The left edge moves to the left padding and the shape is centred vertically. In the
            // example that is (800 − 400) / 2 = 200, plus the top padding.
            postTranslate(
                paddingLeft.toFloat(),
                (availableHeight - pathHeight * scaleFactor) / 2f + paddingTop
            )
        }

        path.transform(matrix)

        val availableX = width - paddingLeft - paddingRight
        val availableY = height - paddingTop - paddingBottom

        centerX = availableX / 2
        val centerY = availableY / 2

        path.apply {
            computeBounds(transformedBounds, false)
            // This shift centres the shape horizontally. With width 1000 and no padding it is 500
            // − 400 = 100, so the shape spans 100 to 900.
            offset((centerX - transformedBounds.width() / 2), 0f)
        }

        // The listener receives the fitted path in view coordinates.
        cropPathChangeListener?.onPathReset(path)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val availableX = width - paddingLeft - paddingRight
        val availableY = height - paddingTop - paddingBottom

        centerX = availableX / 2
        val centerY = availableY / 2

        // The area outside the shape is dimmed first, then the outline is stroked over it.
        if (!path.isEmpty) {
            canvas.save()
            canvas.clipPath(path, Region.Op.DIFFERENCE)
            canvas.drawColor(dimmedColor)
            canvas.restore()
        }

        if (!path.isEmpty) {
            canvas.drawPath(path, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (changed) {
            val paddingLeft = paddingLeft
            val paddingTop = paddingTop
            val paddingRight = width - paddingRight
            val paddingBottom = height - paddingBottom

            availableWidth = paddingRight - paddingLeft
            availableHeight = paddingBottom - paddingTop
        }

        // Fits only a shape that has not been fitted yet, which covers a setShapePath call made
        // before sizes were known.
        if (pathBounds.isEmpty && !path.isEmpty) fitShapePath()
    }

    fun setShapePath(path: Path) {
        this.path.apply {
            reset()
            pathBounds.setEmpty()
            transformedBounds.setEmpty()
            matrix.reset()

            set(path)

            // Before the first layout availableWidth is 0, so fitting waits for onLayout.
            if (availableWidth != 0) fitShapePath()
        }

        postInvalidate()
    }
}

/*
 * Lets the user draw a free-hand crop outline over an image with one finger. On release the
 * outline is closed, clipped to the image shape and kept only if it is large enough. A second
 * finger cancels the stroke and hands the gesture to the listener, replaying the saved first down
 * event. drawPathMode and pathCompleted are shared between onTouchEvent and the setters, and each
 * change is reported through pathStateChangedListener. Once an outline is completed, onDraw dims
 * everything outside it and strokes it with a dashed line and its bounding rectangle.
 */
package com.yalantis.ucrop.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import geometry.PathBoundsUtils
import listener.CropPathChangeListener
import listener.PathStateChangedListener
import runnable.ClearPathRunnable

class PathOverlayView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * The outline in view coordinates. While it is empty nothing is drawn, and the next
     * single-finger down starts a new outline.
     */
    private val path = Path()
    /**
     * Built from imageBounds when a stroke ends and intersected with path, so the kept outline
     * lies within the image.
     */
    private val boundsPath = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dimmedColor: Int

    /**
     * When this is false and no multi-touch gesture is active, onTouchEvent returns false at once.
     * A completed outline stays fixed until resetCropPath or toggleDrawPathMode is called.
     */
    var drawPathMode = true
        private set
    var pathCompleted = false
        private set

    var multiTouchMode = false
    /**
     * Copy of the latest single-finger down. It is replayed to the listener if a second finger
     * arrives, so the listener sees the gesture from its start.
     */
    var firstDownEvent: MotionEvent? = null

    private val pathBounds = RectF()
    /**
     * Passed to PathBoundsUtils.alignBoundsOnImageShape to build the clipping shape when a stroke
     * ends.
     */
    var imageBounds: FloatArray = floatArrayOf()
    var imageAngle = 0f

    init {
        dimmedColor = context.getColor(R.color.ucrop_color_default_dimmed)

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_path_stoke_width).toFloat()
        paint.color = Color.WHITE
        paint.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
    }

    var pathStateChangedListener: PathStateChangedListener? = null
    var cropPathChangeListener: CropPathChangeListener? = null

    private fun setDrawPathMode(drawPathMode: Boolean) {
        this.drawPathMode = drawPathMode
        pathStateChangedListener?.onPathStateChanged()
    }

    /**
     * Completing also leaves draw mode, so the listener hears onPathStateChanged twice in that
     * case.
     */
    private fun setPathCompleted(pathCompleted: Boolean) {
        this.pathCompleted = pathCompleted
        pathStateChangedListener?.onPathStateChanged()

        if (pathCompleted) setDrawPathMode(false)
    }

    /**
     * Clears the outline and turns drawing back on, then reports the now empty path through
     * onPathReset.
     */
    fun resetCropPath() {
        path.reset()
        setPathCompleted(false)
        setDrawPathMode(true)
        postInvalidate()
        cropPathChangeListener?.onPathReset(path)
    }

    fun toggleDrawPathMode() {
        setDrawPathMode(!drawPathMode)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (path.isEmpty()) return

        // Only a completed outline dims the area outside it; an open stroke is drawn without
        // dimming.
        if (pathCompleted) {
            canvas.save()
            canvas.clipPath(path, Region.Op.DIFFERENCE)
            canvas.drawColor(dimmedColor)
            canvas.restore()
        }

        canvas.drawPath(path, paint)
        // Bounds are recomputed each frame, so the dashed rectangle follows the outline as it
        // grows.
        path.computeBounds(pathBounds, true)
        canvas.drawRect(pathBounds, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!drawPathMode && !multiTouchMode) return false

        // A second pointer cancels drawing and hands the gesture to the listener
        if (!multiTouchMode && event.pointerCount >= 2) {
            multiTouchMode = true
            setDrawPathMode(false)

            path.reset()
            postInvalidate()

            firstDownEvent?.let {
                cropPathChangeListener?.onPathChanged(it)
                firstDownEvent = null
            }
        }

        // For as long as multi-touch lasts, every event goes to the listener and false is
        // returned. Draw mode comes back on the final up.
        if (multiTouchMode) {
            cropPathChangeListener?.onPathChanged(event)

            if (event.actionMasked == MotionEvent.ACTION_UP) {
                multiTouchMode = false
                setDrawPathMode(true)
            }
            return false
        }

        val x = event.x
        val y = event.y

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                firstDownEvent = MotionEvent.obtain(event)
                // A down while an outline already exists falls through to super.onTouchEvent and
                // leaves the path untouched.
                if (path.isEmpty()) {
                    path.moveTo(x, y)
                    setPathCompleted(false)
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> if (!pathCompleted && !path.isEmpty()) {
                path.lineTo(x, y)
                postInvalidate()
                return true
            }

            MotionEvent.ACTION_UP -> if (!pathCompleted && !path.isEmpty()) {
                path.lineTo(x, y)
                path.close()

                boundsPath.apply { PathBoundsUtils.alignBoundsOnImageShape(this, imageBounds) }

                // INTERSECT keeps only the part of the closed outline that lies inside the image
                // shape. An outline wholly outside it becomes empty.
                path.op(boundsPath, Path.Op.INTERSECT)
                path.computeBounds(pathBounds, true)

                // Paths smaller than the minimum size in both directions are discarded
                if (pathBounds.width() >= minCropSize || pathBounds.height() >= minCropSize) {
                    setPathCompleted(true)
                } else {
                    path.reset()
                }

                postInvalidate()

                // The listener receives the final path, which is empty when the outline was
                // discarded.
                cropPathChangeListener?.onPathReset(path)

                // Only a kept outline hands this view to ClearPathRunnable, 300 ms later.
                if (pathCompleted) postDelayed(ClearPathRunnable(this), 300L)
                return true
            }
        }

        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * Ten density-independent pixels converted to screen pixels, using the system display
         * metrics rather than this view's resources.
         */
        val minCropSize = Resources.getSystem().displayMetrics.density * 10
    }
}

/*
 * Holds the transform and selection state that layers share: one matrix, the untransformed corners
 * and their mapped copy, and flags for visibility and touch handling. Subclasses fill cornerPoints
 * and must refresh mappedCorners after every matrix change, because drawLayer places the border
 * and handles from the mapped copy. drawLayer works only when the instance is a BitmapLayer.
 */
package app.layer

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Vibrator
import com.valvobex.jbox2d.gl.NetworkUtils

abstract class Layer2(val layerConfig: LayerParts) : Layer3 {
    var flipX: Boolean
    var flipY: Boolean

    /**
     * layer未变换时的4个顶点
     */
    val cornerPoints: FloatArray = FloatArray(8)

    /**
     * 经matrix变换后的4个顶点
     */
    val mappedCorners: FloatArray = FloatArray(8)

    /**
     * The single transform used both to draw the bitmap and to map the corners; it starts as the
     * identity.
     */
    val matrix: Matrix = Matrix()

    /**
     * Scratch space for getRotationDegrees, reused on every call, so overlapping calls from
     * different threads would overwrite each other's values.
     */
    val tmpMatrixValues: FloatArray = FloatArray(9)

    var rotation: Float = 0f

    var scale: Float = 0f


    /**
     * 边框
     */
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var visible: Boolean = false
    /**
     * Holds the visibility that the most recent drawLayer call used.
     */
    var wasVisible: Boolean

    /** Set while a touch drags the scale or the rotate handle. */
    var scaling: Boolean = false
    var rotating: Boolean = false
    var centerX: Float = 0f
    var centerY: Float = 0f
    var movable: Boolean = true

    val vibrator: Vibrator

    init {

        this.rotation = 0f
        this.scale = 0f
        this.flipX = false
        this.flipY = false
        this.visible = false
        this.wasVisible = false

        paint.style = Paint.Style.STROKE
        paint.color = layerConfig.borderColor
        paint.strokeWidth = layerConfig.borderWidth


        // The app context from NetworkUtils must already be available when any layer is
        // constructed.
        vibrator =
            NetworkUtils.getAppContext().getSystemService(android.content.Context.VIBRATOR_SERVICE) as Vibrator
    }

    // 由matrix求旋转角度（度）
    fun getRotationDegrees(matrix: Matrix): Float {
        // Reads the rotation from the matrix entries. A 30° rotation stores MSCALE_X ≈ 0.866 and
        // MSKEW_X = -0.5; atan2 gives -30°, and the negation returns 30. A uniform positive scale
        // cancels out.
        matrix.getValues(tmpMatrixValues)
        return (-Math.atan2(
            tmpMatrixValues[Matrix.MSKEW_X].toDouble(),
            tmpMatrixValues[Matrix.MSCALE_X].toDouble()
        ) * (180.0 / Math.PI)).toFloat()
    }

    /**
     * Draws the bitmap through the matrix first, so the border and handles are painted over it.
     */
    override fun drawLayer(canvas: Canvas) {
        val layer = this as BitmapLayer
        val matrix = layer.matrix
        val paint = layer.paint
        canvas.drawBitmap(layer.bitmap, matrix, paint)
        // The border joins corners 0-1-2-3-0; handles sit on corner 2 (scale), corner 1 (rotate) and
        // corner 0 (edit).
        if (visible) {
            val p = mappedCorners
            var startX = p[0]
            var startY = p[1]
            var stopX = p[2]
            var stopY = p[3]
            val paint2 = this.paint
            canvas.drawLine(startX, startY, stopX, stopY, paint2)
            canvas.drawLine(p[2], p[3], p[4], p[5], paint2)
            canvas.drawLine(p[4], p[5], p[6], p[7], paint2)
            canvas.drawLine(p[6], p[7], p[0], p[1], paint2)
            val layerCrossBitmap = layerConfig.scaleBitmap
            if (layerCrossBitmap != null) {
                // Each handle is rotated with the layer about its own corner and centred on that
                // corner by half its size. The save and restore pair stops one handle's rotation
                // from affecting the next draw.
                canvas.save()

                canvas.rotate(getRotationDegrees(this.matrix), p[4], p[5])

                canvas.drawBitmap(
                    layerCrossBitmap,
                    p[4] - layerCrossBitmap.width * 0.5f,
                    p[5] - layerCrossBitmap.height * 0.5f,
                    paint2
                )
                canvas.restore()
            }
            val layerZoomBitmap = layerConfig.rotateBitmap
            if (layerZoomBitmap != null) {
                canvas.save()
                canvas.rotate(getRotationDegrees(this.matrix), p[2], p[3])
                canvas.drawBitmap(
                    layerZoomBitmap,
                    p[2] - layerZoomBitmap.width * 0.5f,
                    p[3] - layerZoomBitmap.height * 0.5f,
                    paint2
                )
                canvas.restore()
            }
            val layerRotateBitmap = layerConfig.editBitmap
            if (layerRotateBitmap != null) {
                canvas.save()


                canvas.rotate(getRotationDegrees(this.matrix), p[0], p[1])
                canvas.drawBitmap(
                    layerRotateBitmap,
                    p[0] - layerRotateBitmap.width * 0.5f,
                    p[1] - layerRotateBitmap.height * 0.5f,
                    paint2
                )
                canvas.restore()
            }
        }
        wasVisible = visible
    }
}

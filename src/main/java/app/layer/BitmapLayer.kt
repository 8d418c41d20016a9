/*
 * Places a bitmap as an editable layer. At construction it shrinks the bitmap into the configured
 * bounds when it is too large and then centres it, keeping mappedCorners in step with the
 * inherited matrix. renderToBitmap redraws the layer, without rotation, into an output of another
 * size. createCroppedBitmap renders the layer into a bitmap the size of its transformed box.
 */
package app.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.util.Size
import kotlin.math.min
import androidx.transition.boundsOf

class BitmapLayer(
    val bitmap: Bitmap,
    layerConfig: LayerParts

) : Layer2(layerConfig), ImageLayer {
    override var uri: Uri? = null


    /**
     * The corners run clockwise from the top-left: (0,0), (w,0), (w,h), (0,h). Layer2 draws the
     * border and handles from their mapped copies.
     */
    init {


        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()


        cornerPoints[0] = 0f
        cornerPoints[1] = 0f
        cornerPoints[2] = width
        cornerPoints[3] = 0f
        cornerPoints[4] = width
        cornerPoints[5] = height
        cornerPoints[6] = 0f
        cornerPoints[7] = height

        val vectors = layerConfig.bounds
        val sizeParts = layerConfig.scaleMode

        matrix.mapPoints(mappedCorners, cornerPoints)

        /**
         * 缩放
         */
        var f = 0.0f
        // Scaling happens only when the bitmap is larger than the bounds in either dimension. Mode
        // 3 fits it: a 2000x1000 bitmap in 1000x1000 bounds gives min(0.5, 1.0) = 0.5. Every other
        // mode uses half of that, here 0.25.
        when (sizeParts) {
            3 -> {
                if (bitmap.width > vectors.width() || bitmap.height > vectors.height()) {
                    var scaleX = vectors.width() / bitmap.width
                    var scaleY = vectors.height() / bitmap.height
                    f = if (scaleX <= scaleY) scaleX else scaleY

                }
            }

            4 -> {
                if (bitmap.width > vectors.width() || bitmap.height > vectors.height()) {
                    val scaleX = vectors.width() / bitmap.width
                    val scaleY = vectors.height() / bitmap.height
                    f = (if (scaleX <= scaleY) scaleX else scaleY) / 2
                }

            }

            else -> {
                if (bitmap.width > vectors.width() || bitmap.height > vectors.height()) {
                    val scaleX = vectors.width() / bitmap.width
                    val scaleY = vectors.height() / bitmap.height
                    f = (if (scaleX <= scaleY) scaleX else scaleY) / 2
                }
            }
        }

        // Scales about the bitmap's own centre, which keeps that centre fixed for the translation
        // below.
        if (f > 0.0f) {
            val px = bitmap.width / 2.0f
            val py = bitmap.height / 2.0f
            matrix.postScale(f, f, px, py)
            matrix.mapPoints(this.mappedCorners, this.cornerPoints)
        }

        // The offsets use the unscaled size, so the fixed centre lands in the middle of a box with
        // the bounds' width and height. In the example above, the centre (1000,500) moves by
        // (-500,0) to (500,500).
        val offsetX = (vectors.width() - bitmap.width * 1.0f) / 2.0f
        val offsetY = (vectors.height() - bitmap.height * 1.0f) / 2.0f
        matrix.postTranslate(offsetX, offsetY)
        matrix.mapPoints(this.mappedCorners, this.cornerPoints)

    }

    /**
     * Maps the layer's box from bounds space into the output size, then divides by the bitmap
     * size. For example, a 500x500 output, 1000x1000 bounds, a 1000x500 box at (0,250) and a
     * 2000x1000 bitmap give min(500/2000, 250/1000) = 0.25 and a shift of (0,125). Only scale and
     * position carry over, not rotation.
     */
    fun renderToBitmap(size: Size, bgColor: Int): Bitmap {
        val vectors = layerConfig.bounds

        val outputBitmap = Bitmap.createBitmap(
            size.width,
            size.height,
            Bitmap.Config.ARGB_8888
        )
        // 填充背景色
        outputBitmap.eraseColor(bgColor)
        // 创建画布
        val canvas = Canvas(outputBitmap)
        // 计算图片的缩放和位移
        val matrix = Matrix()
        val mappedBounds = mappedCorners.boundsOf()
        val width = mappedBounds.width()
        val height = mappedBounds.height()
        val scaleX = size.width * width / vectors.width()
        val scaleY = size.height * height / vectors.height()

        val scale = min(
            (scaleX / bitmap.width),
            (scaleY / bitmap.height)
        )

        matrix.postScale(scale, scale)
        // 平移图片
        val translateX = mappedBounds.left
        val translateY = mappedBounds.top
        matrix.postTranslate(
            ((size.width * translateX) / vectors.width()),
            ((size.height * translateY) / vectors.height())
        )
        // 绘制缩放后的图片
        canvas.drawBitmap(bitmap, matrix, paint)
        return outputBitmap
    }

    /**
     * The output size is the box around the mapped corners, truncated to whole pixels, so it must
     * be at least 1x1 or createBitmap throws. Only the translation is removed from the layer's
     * matrix, so scale and rotation still apply.
     */
    fun createCroppedBitmap(): Bitmap {
        // 计算包含所有顶点的最小矩形
        val bounds = mappedCorners.boundsOf()
        // 创建新的 Bitmap，尺寸是包围盒的大小
        val resultBitmap = Bitmap.createBitmap(
            bounds.width().toInt(),
            bounds.height().toInt(),
            Bitmap.Config.ARGB_8888
        )
        // 创建画布
        val canvas = Canvas(resultBitmap)
        // 创建变换矩阵
        val transform = Matrix(matrix)

        // 获取原始矩阵中的所有值
        val matrixValues = FloatArray(9)
        transform.getValues(matrixValues)
        // 清除平移部分
        matrixValues[Matrix.MTRANS_X] = 0f
        matrixValues[Matrix.MTRANS_Y] = 0f
        transform.setValues(matrixValues)

        // 在画布上绘制变换后的图片
        canvas.drawBitmap(bitmap, transform, paint)

        return resultBitmap
    }
}

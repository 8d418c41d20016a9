/*
 * Pairs an element bitmap with its physics settings and its size, read once.
 */
package model

import android.graphics.Bitmap

/**
 * One element image of a GL gravity scene: its bitmap, body density and shape (a circle or a
 * box), and the texture it is uploaded to (0 until then). Sizes are the bitmap's, in pixels.
 */
class ShapedBitmap(val bitmap: Bitmap, val density: Float, val isCircle: Boolean) {
    /**
     * The sizes are read once at construction, so later changes to the bitmap do not show here; a
     * 200 by 100 bitmap gives a scale of 2.
     */
    val width: Float = bitmap.width.toFloat()
    val height: Float = bitmap.height.toFloat()

    /** Width over height. */
    val scale: Float = width / height

    var textureId: Int = 0
}

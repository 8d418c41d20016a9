/*
 * Holds the drawing settings that all layers of one make view read in common. bounds and scaleMode
 * are live read-only aliases of targetRectF and diyType, so setting either var changes what they
 * return.
 */
package app.layer

import android.graphics.Bitmap
import android.graphics.RectF

/**
 * What the layers of one make view share: the area they live in, the border and the handle
 * bitmaps (scale on corner 2, rotate on corner 1, edit on corner 0), and the DIY type, which
 * picks how a new bitmap is scaled into the area.
 */
class LayerParts {
    var owner: LayerOwner? = null
    var borderColor: Int = 0
    var borderWidth: Float = 0f
    var scaleBitmap: Bitmap? = null
    var rotateBitmap: Bitmap? = null
    var editBitmap: Bitmap? = null
    var targetRectF: RectF = RectF()
    var diyType: Int = 0

    val bounds: RectF
        get() = targetRectF

    val scaleMode: Int
        get() = diyType
}

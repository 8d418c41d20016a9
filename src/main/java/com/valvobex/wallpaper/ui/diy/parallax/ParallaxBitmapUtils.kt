/*
 * Builds a fixed-size bitmap in a solid colour and draws a source bitmap onto it, scaled to cover
 * the whole area and centred.
 */
package com.valvobex.wallpaper.ui.diy.parallax

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Size

object ParallaxBitmapUtils {

    val defaultSize = Size(2304, 2304)

    fun fitBitmapToBackground(bgSize:Size, bitmap: Bitmap, backgroundColor:Int): Bitmap {
        val bg = Bitmap.createBitmap(bgSize.width, bgSize.height, Bitmap.Config.ARGB_8888)
        bg.eraseColor(backgroundColor)
        val canvas = Canvas(bg)
        val matrix = Matrix()
        var scale: Float
        var dx: Float
        var dy: Float

        // The larger ratio makes the image cover the canvas, and the overflow is cropped. For
        // example, a 1000x500 image on 2304x2304 scales by 4.608 to 4608x2304, and dx = (2304 -
        // 4608) / 2 = -1152 centres it.
        scale = Math.max(
            bgSize.width.toFloat() / bitmap.width.toFloat(),
            bgSize.height.toFloat() / bitmap.height.toFloat()
        )
        dx = (bgSize.width - bitmap.width * scale) / 2.0F
        dy = (bgSize.height - bitmap.height * scale) / 2.0F

        // Scaling before translating keeps dx and dy in canvas pixels.
        matrix.postScale(scale, scale)
        matrix.postTranslate(dx, dy)
        canvas.drawBitmap(bitmap, matrix, Paint())
        return bg
    }

}

/*
 * A GL surface view that runs a BoxGLGravityRenderer fed by the accelerometer. Assigning
 * boxElements sets the renderer's background colour and starts BoxElementsLoader. The loader's
 * finished background bitmap and shaped bitmaps then reach the renderer through onLoaded.
 */
package com.valvobex.jbox2d.gl

import android.content.Context
import android.graphics.Bitmap
import android.hardware.SensorManager
import com.valvobex.jbox2d.AccelerometerListener
import com.valvobex.jbox2d.BoxElements
import com.valvobex.jbox2d.data.BoxElementsLoader
import model.ShapedBitmap

abstract class GlWallpaperRenderer(context: Context) : GLBaseSurfaceView(context, null) {
    /**
     * Declared before the init block, so renderer exists when setRenderer runs.
     */
    internal val renderer = BoxGLGravityRenderer(
        AccelerometerListener(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    )

    private val onLoaded = fun(bg: Bitmap, elements: List<ShapedBitmap>) {
        renderer.addElements(bg, elements)
    }

    /**
     * Must stay below onLoaded, because property initialisers run in declaration order; placed
     * earlier, it would receive null.
     */
    val boxLoader = BoxElementsLoader(context, onLoaded)

    final override fun onPause() {
        // The GL thread pauses first, then sensor updates stop. onResume restarts them.
        super.onPause()
        renderer.sensor?.stop()
    }

    final override fun onResume() {
        super.onResume()
        renderer.onResume()
    }

    init {
        setRenderer(renderer)
    }

    var boxElements: BoxElements? = null
        set(boxElements) {
            field = boxElements
            // Setting null stores it but leaves the renderer and the loader untouched.
            if (boxElements == null) return
            // The colour reaches the GL clear only at the next onSurfaceCreated.
            renderer.setBackgroundColor(boxElements.bgColor)
            boxLoader.load(boxElements)
        }
}

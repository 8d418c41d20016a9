/*
 * Drives an OpenGL parallax renderer from gyroscope orientation and from images loaded by a
 * ParallaxImageProvider. The provider pushes the image, its layer bitmaps and its masks into the
 * renderer through the lambdas below. The renderer pulls rotation through the RotationAsker
 * callback set in init. When loading finishes, the renderer is marked for update before the
 * caller's onLoad runs. Call resume() to start the sensors and start() to load an image; destroy()
 * pauses first.
 */
package com.kk.parallax3d.engine

import android.content.Context
import android.graphics.Bitmap
import android.hardware.SensorManager
import android.opengl.GLSurfaceView

import com.kk.orientationprovider.GyroscopeOrientationProvider
import com.kk.orientationprovider.LowPassFilter
import com.kk.orientationprovider.OrientationProvider
import com.kk.orientationprovider.RotationAsker
import com.kk.parallax3d.data.ParallaxImageProvider
import com.kk.parallax3d.engine.gl.ParallaxRenderer
import com.kk.parallax3d.model.ParallaxImage
import app.size.Resolution

open class ParallaxEngine(
    private val gLSurfaceView: GLSurfaceView,
    context: Context,
    resolution: Resolution,
    onStart: (() -> Unit)? = null,
    private val onLoad: (() -> Unit)? = null,
    onError: (() -> Unit)? = null
) {

    val orientationProvider: OrientationProvider =
        GyroscopeOrientationProvider(context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    private val rotationAsker: RotationAsker = RotationAsker()
    private val renderer: ParallaxRenderer = ParallaxRenderer(context, rotationAsker)

    /**
     * A new image resets orientation and smoothing so its rotation starts fresh.
     */
    val onImage: (ParallaxImage) -> Unit = {
        orientationProvider.reset()
        lowPassFilter.reset()
        renderer.onImage(it)
    }

    val onLayerBitmap: (Int, Bitmap) -> Unit = { id, bitmap ->
        renderer.addBitmapLayer(id, bitmap)
    }

    val onLayerMask: (Int, Bitmap) -> Unit = { id, bitmap ->
        renderer.addBitmapLayerMask(id, bitmap)
    }

    val onLoadMediation: () -> Unit = {
        renderer.needUpdate()
        onLoad?.invoke()
    }

    private val parallaxImageProvider: ParallaxImageProvider = ParallaxImageProvider(
        context = context,
        resolution = resolution,
        onImage = onImage,
        onLayerBitmap = onLayerBitmap,
        onLayerMask = onLayerMask,
        onStart = onStart,
        onLoad = onLoadMediation,
        onError = onError
    )
    private val lowPassFilter = LowPassFilter(0.1f, 2)
    private var resumedTime: Long = 0L

    init {
        gLSurfaceView.setRenderer(renderer)
        // Builds the callback the renderer invokes: it reads three Euler angles, picks two of them
        // and passes them to onRotation.
        rotationAsker.setNeedRotation {
            val eulerAngles = FloatArray(3) { 0f }
            orientationProvider.getEulerAngles(eulerAngles)
            // Orientation 1 swaps the pair, so angles [a, b, c] become [c, b] instead of [b, c].
            var rotation: FloatArray = if (rotationAsker.orientation == 1) {
                floatArrayOf(eulerAngles[2], eulerAngles[1])
            } else {
                floatArrayOf(eulerAngles[1], eulerAngles[2])
            }

            // smooth the first second after resuming
            if (System.currentTimeMillis() <= resumedTime + 1_000L) {
                rotation = lowPassFilter.filter(rotation)
            }
            rotationAsker.onRotation?.invoke(rotation)
        }
        resumedTime = System.currentTimeMillis()
    }

    fun destroy() {
        pause()
        parallaxImageProvider.destroy()
        renderer.destroy()
    }

    open fun pause() {
        orientationProvider.stop()
        // Resetting after stopping means the next resume() starts from a fresh orientation rather
        // than a stale one.
        orientationProvider.reset()
        lowPassFilter.reset()
        renderer.pause()
        gLSurfaceView.onPause()
    }

    fun resume() {
        resumedTime = System.currentTimeMillis()
        orientationProvider.start()
        gLSurfaceView.onResume()
    }

    fun start(parallaxImage: ParallaxImage) {
        parallaxImageProvider.setParallaxImage(parallaxImage)
    }
}

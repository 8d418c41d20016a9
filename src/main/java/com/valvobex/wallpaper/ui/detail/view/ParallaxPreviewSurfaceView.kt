/*
 * A ParallaxSurfaceView that owns a ParallaxEngine and reports its load start, end and errors
 * through three optional listeners. The engine gets private callbacks that repost each event to
 * the main thread, so listeners may touch views. setParallaxImage starts rendering a new image and
 * skips one equal to the current one.
 */
package com.valvobex.wallpaper.ui.detail.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.kk.parallax3d.engine.ParallaxEngine
import com.kk.parallax3d.engine.gl.ParallaxSurfaceView
import com.kk.parallax3d.model.ParallaxImage

class ParallaxPreviewSurfaceView(context: Context, attrs: AttributeSet?) : ParallaxSurfaceView(context, attrs) {
    var onParallaxLoadStart: (() -> Unit)? = null
    var onParallaxLoadEnd: (() -> Unit)? = null
    var onParallaxLoadError: (() -> Unit)? = null

    var parallaxImage: ParallaxImage? = null

    // Engine callbacks hand the listeners over to the main thread.
    private val onStart: () -> Unit = {
        ContextCompat.getMainExecutor(context).execute { onParallaxLoadStart?.invoke() }
    }

    private val onLoad: () -> Unit = {
        ContextCompat.getMainExecutor(context).execute { onParallaxLoadEnd?.invoke() }
    }

    private val onError: () -> Unit = {
        ContextCompat.getMainExecutor(context).execute { onParallaxLoadError?.invoke() }
    }

    /**
     * Property initializers run in order, so the three callbacks above are already set when the
     * engine is built.
     */
    val renderer = ParallaxEngine(this, context.applicationContext, b0_2.previewResolution(context), onStart, onLoad, onError)

    /**
     * The var parallaxImage already generates a JVM setter named setParallaxImage, so this
     * function needs a different JVM name.
     */
    @JvmName("showParallaxImage")
    fun setParallaxImage(parallaxImage: ParallaxImage) {
        // Uses equals, so passing an equal image again does not restart the engine.
        if (this.parallaxImage == parallaxImage) return

        renderer.start(parallaxImage)
        // Recorded only after start returns, so a throw from start leaves the previous image in
        // place.
        this.parallaxImage = parallaxImage
    }
}

package com.valvobex.wallpaper.ui.detail.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.app.i_2
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.kk.parallax3d.engine.ParallaxEngine
import com.kk.parallax3d.engine.gl.ParallaxGLSurfaceView
import com.kk.parallax3d.model.ParallaxImage

class ParallaxPreviewSurfaceView(context: Context, attrs: AttributeSet?) : ParallaxGLSurfaceView(context, attrs) {
    var onParallaxLoadStart: (() -> Unit)? = null
    var onParallaxLoadEnd: (() -> Unit)? = null
    var onParallaxLoadError: (() -> Unit)? = null

    private var parallaxImage: ParallaxImage? = null

    // Engine callbacks hand the listeners over to the main thread.
    private val onStart: () -> Unit = {
        i_2.d(context).execute { onParallaxLoadStart?.invoke() }
    }

    private val onLoad: () -> Unit = {
        i_2.d(context).execute { onParallaxLoadEnd?.invoke() }
    }

    private val onError: () -> Unit = {
        i_2.d(context).execute { onParallaxLoadError?.invoke() }
    }

    /**
     * Kotlin initializes properties in declaration order. The callbacks must stay above this line,
     * or the engine receives null.
     */
    private val engine = ParallaxEngine(this, context.applicationContext, b0_2.l(context), onStart, onLoad, onError)

    fun setParallaxImage(parallaxImage: ParallaxImage) {
        // An equal image is skipped, so the engine does not reload and none of the load callbacks
        // fire.
        if (this.parallaxImage == parallaxImage) return

        engine.setParallaxImage(parallaxImage)
        // Stored only after the engine call returns. If that call throws, the same image is not
        // skipped later.
        this.parallaxImage = parallaxImage
    }
}

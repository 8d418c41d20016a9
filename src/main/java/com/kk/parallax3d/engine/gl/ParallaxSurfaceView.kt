/*
 * Configures the view for OpenGL ES 2.0 with 8-bit RGBA, no depth or stencil, keeping the EGL
 * context when paused.
 */
package com.kk.parallax3d.engine.gl

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

open class ParallaxSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GLSurfaceView(context, attrs) {
    init {
        setEGLContextClientVersion(2)
        setEGLConfigChooser(8, 8, 8, 8, 0, 0)
        preserveEGLContextOnPause = true
    }
}

/*
 * Fixes the GLSurfaceView setup for subclasses: an OpenGL ES 2.0 context, an RGBA 8-8-8-8 config
 * with no depth or stencil buffer, and a context kept across pause. The final overrides stop
 * subclasses from overriding the version, config and renderer setters.
 */
package com.valvobex.jbox2d.gl

import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet

abstract class GLBaseSurfaceView(context: Context, attrs: AttributeSet?) : GLSurfaceView(context, attrs) {

    init {
        setEGLContextClientVersion(2)
        super.setEGLConfigChooser(8, 8, 8, 8, 0, 0)
        preserveEGLContextOnPause = true
    }

    final override fun setEGLContextClientVersion(version: Int) {
        super.setEGLContextClientVersion(version)
    }

    final override fun setEGLConfigChooser(
        redSize: Int,
        greenSize: Int,
        blueSize: Int,
        alphaSize: Int,
        depthSize: Int,
        stencilSize: Int,
    ) {
        super.setEGLConfigChooser(redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize)
    }

    final override fun setRenderer(renderer: Renderer) {
        super.setRenderer(renderer)
    }
}

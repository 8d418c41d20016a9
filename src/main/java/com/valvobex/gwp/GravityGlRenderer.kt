/*
 * Draws the gravity wallpaper with OpenGL on the wallpaper engine's surface and frees everything
 * it holds when release is called. release first deletes GL objects and stops the gravity sensor,
 * then destroys the physics bodies and the world, then cancels image loading, and finally stops
 * rendering.
 */
package com.valvobex.gwp

import android.content.Context
import android.opengl.GLES20
import android.view.SurfaceHolder
import com.valvobex.gwp.GravityWallpaperService.GravityWallpaperEngine
import com.valvobex.jbox2d.gl.GlWallpaperRenderer

internal class GravityGlRenderer(
    private val engine: GravityWallpaperEngine,
    context: Context,
) : GlWallpaperRenderer(context) {

    override fun getHolder(): SurfaceHolder {
        // GLSurfaceView's constructor asks before engine is set: it gets the view's own holder
        // then, and init registers the view on the engine's.
        @Suppress("SENSELESS_COMPARISON")
        return if (engine == null) super.getHolder() else engine.surfaceHolder
    }

    init {
        holder.addCallback(this)
    }

    fun release() {
        renderer.releaseElements()

        renderer.backgroundTexture.let { id ->
            if (id != 0) {
                GLES20.glDeleteTextures(1, intArrayOf(id), 0)
                // Zeroing the id stops a second release from deleting the same texture again,
                // since the check above skips 0.
                renderer.backgroundTexture = 0
            }
        }

        renderer.backgroundProgram?.let { GLES20.glDeleteProgram(it.programId) }
        renderer.elementProgram?.let { GLES20.glDeleteProgram(it.programId) }

        renderer.sensor?.let {
            it.sensorManager.unregisterListener(it)
            it.listening = false
        }

        renderer.sensor?.gravityListener = null

        // Destroy all bodies in the world before dropping it
        synchronized(renderer.elementBodies) {
            renderer.world?.let { world ->
                for (entry in renderer.elementBodies.entries) {
                    val body = entry.value ?: continue
                    world.destroyBody(body)
                }
            }
            renderer.elementBodies.clear()
        }
        renderer.world = null

        val loadJob = boxLoader.scope
        if (loadJob.isActive) {
            loadJob.cancel(null)
        }
        val pendingLoads = boxLoader.pendingRequests
        for (request in pendingLoads) {
            // Each queued request is cancelled, then the list is emptied so no request is
            // cancelled twice.
            request.cancel(true)
        }
        pendingLoads.clear()
        onDetachedFromWindow()
    }
}

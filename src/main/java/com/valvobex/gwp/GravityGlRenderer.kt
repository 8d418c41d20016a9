package com.valvobex.gwp

import android.content.Context
import android.opengl.GLES20
import android.view.SurfaceHolder
import com.bumptech.glide.request.f_2
import com.valvobex.gwp.GravityWallpaperService.GravityWallpaperEngine
import com.valvobex.jbox2d.gl.GlWallpaperRenderer

internal class GravityGlRenderer(
    private val engine: GravityWallpaperEngine,
    context: Context,
) : GlWallpaperRenderer(context) {

    override fun getHolder(): SurfaceHolder {
        return engine.surfaceHolder
    }

    /**
     * Frees GL objects, the sensor listener, the physics world and pending image loads. Called
     * from onDestroy, so it must tolerate a partly set up renderer.
     */
    fun release() {
        renderer.release()

        renderer.textureId.let { id ->
            if (id != 0) {
                GLES20.glDeleteTextures(1, intArrayOf(id), 0)
                // Reset to 0 so a second release does not delete the texture id again.
                renderer.textureId = 0
            }
        }

        renderer.textureProgram?.let { GLES20.glDeleteProgram(it.programId) }
        renderer.colorProgram?.let { GLES20.glDeleteProgram(it.programId) }

        // Unregistered before the world is dropped so sensor events stop arriving first.
        renderer.accelerometerListener?.let {
            it.sensorManager.unregisterListener(it)
            it.listening = false
        }

        renderer.accelerometerListener?.gravityListener = null

        // Destroy all bodies in the world before dropping it
        synchronized(renderer.bodies) {
            renderer.world?.let { world ->
                for (entry in renderer.bodies.entries) {
                    // Entries without a body are skipped.
                    val body = entry.value ?: continue
                    world.destroyBody(body)
                }
            }
            renderer.bodies.clear()
        }
        renderer.world = null

        // Cancelling the job and pending requests keeps late image loads from using the released
        // renderer.
        val loadJob = boxLoader.loadJob
        if (loadJob.isActive) {
            loadJob.cancel(null)
        }
        val pendingLoads = boxLoader.pendingLoads
        for (request in pendingLoads) {
            if (request != null) {
                (request as f_2).cancel(true)
            }
        }
        pendingLoads.clear()
        onDetachedFromWindow()
    }
}

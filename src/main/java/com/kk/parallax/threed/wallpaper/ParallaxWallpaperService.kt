/*
 * Each wallpaper engine builds a GL view with no window over its own surface, starts a
 * ParallaxEngine with the image saved in WallpaperState, and pauses or resumes it with visibility.
 * The live engine registers as WallpaperState's image listener, so a newly applied image restarts
 * its ParallaxEngine. onDestroy removes that listener only if it is still this engine, then
 * destroys the ParallaxEngine and stops the GL thread before the superclass teardown.
 */
package com.kk.parallax.threed.wallpaper

import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import app.size.Resolution
import com.kk.parallax3d.engine.ParallaxEngine
import com.kk.parallax3d.engine.gl.ParallaxSurfaceView
import com.kk.parallax3d.model.ParallaxImage

/**
 * The parallax 3D live wallpaper: a ParallaxEngine draws the saved ParallaxImage into the
 * wallpaper's surface and moves its layers by the gyroscope while the wallpaper is visible.
 */
class ParallaxWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = ParallaxWallpaperEngine()

    inner class ParallaxWallpaperEngine : Engine(), ParallaxWallpaperSettings.OnParallaxImageChangedListener {

        private var surfaceView: WallpaperSurfaceView? = null

        var parallaxEngine: ParallaxEngine? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            val context = this@ParallaxWallpaperService
            val view = WallpaperSurfaceView()
            surfaceView = view
            // The engine is given the view and the preview resolution; with no saved image it is
            // built but start is never called.
            val engine = ParallaxEngine(view, context, Resolution.previewResolution(context))
            parallaxEngine = engine
            WallpaperState.getParallaxImage(context)?.let { engine.start(it) }
            // Only the live engine follows newly applied images; a preview keeps what it showed.
            if (!isPreview) WallpaperState.onParallaxImageChangedListener = this
        }

        override fun onParallaxImageChanged(parallaxImage: ParallaxImage) {
            parallaxEngine?.start(parallaxImage)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) parallaxEngine?.resume() else parallaxEngine?.pause()
        }

        override fun onDestroy() {
            // The identity check keeps a newer engine's registration in place when an older engine
            // is destroyed after it.
            if (WallpaperState.onParallaxImageChangedListener === this) {
                WallpaperState.onParallaxImageChangedListener = null
            }
            parallaxEngine?.destroy()
            parallaxEngine = null
            surfaceView?.release()
            surfaceView = null
            super.onDestroy()
        }

        /**
         * A GL view that is never laid out: it renders into the wallpaper's surface, whose holder
         * it registers its surface callbacks on.
         */
        inner class WallpaperSurfaceView : ParallaxSurfaceView(this@ParallaxWallpaperService) {
            /**
             * Returns the engine's surface holder instead of the view's own, so GL draws into the
             * wallpaper surface.
             */
            override fun getHolder(): SurfaceHolder = surfaceHolder

            /** Stops the GL thread. */
            fun release() {
                onDetachedFromWindow()
            }
        }
    }
}

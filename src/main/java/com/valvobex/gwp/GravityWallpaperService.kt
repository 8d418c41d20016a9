/*
 * Supplies the gravity wallpaper's engine, which picks the element layout, builds a
 * GravityGlRenderer for it, and pauses or resumes that renderer as visibility changes. A
 * non-preview engine registers itself in GravityWallpaperSettings, so settings saved later reach
 * its renderer.
 */
package com.valvobex.gwp

import android.content.Context
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.valvobex.jbox2d.BoxElements

class GravityWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine {
        return GravityWallpaperEngine(this)
    }

    inner class GravityWallpaperEngine(
        private val appContext: Context,
    ) : Engine(), ImageViewHolder {

        internal var glRenderer: GravityGlRenderer? = null

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)

            // A preview uses only the layout already in memory, while the live wallpaper falls
            // back to the JSON saved in preferences and caches the parse result. When no layout is
            // found or parsing fails, the engine returns without a renderer and glRenderer stays
            // null.
            val elements = if (isPreview) {
                GravityWallpaperSettings.boxElements
            } else {
                GravityWallpaperSettings.boxElements ?: run {
                    val json = this@GravityWallpaperService.getSharedPreferences("gravity_wallpaper_settings", 0)
                        .getString("gravity_wallpaper", null)
                    json?.let {
                        val parsed = try {
                            GravityWallpaperSettings.gson.fromJson(it, BoxElements::class.java)
                        } catch (e: Exception) {
                            null
                        }
                        GravityWallpaperSettings.boxElements = parsed
                        parsed
                    }
                }
            } ?: return

            glRenderer = GravityGlRenderer(this, appContext).apply {
                this.boxElements = elements
            }

            if (!isPreview) GravityWallpaperSettings.activeEngine = this
        }

        override fun onDestroy() {
            // The registration is cleared only while it still points here, so destroying an older
            // engine cannot unregister a newer one.
            if (GravityWallpaperSettings.activeEngine === this) {
                GravityWallpaperSettings.activeEngine = null
            }
            glRenderer?.release()
            super.onDestroy()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                glRenderer?.onResume()
            } else {
                glRenderer?.onPause()
            }
        }
    }
}

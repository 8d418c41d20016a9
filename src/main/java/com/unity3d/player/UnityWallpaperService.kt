/*
 * Runs one shared Unity player behind Android live wallpaper engines, so the home-screen wallpaper
 * and any preview use the same player. Each engine reports surface, visibility and touch events to
 * it. The service counts live surfaces in engines and visible engines in visibleEngines, and
 * linkedEngine marks whose surface the player draws to. The player is built with the first
 * surface, moved to whichever engine becomes visible, paused when no engine is visible, and
 * destroyed with the last surface. When the stored asset name differs from currentAsset, it is
 * sent to Unity's ChangeManager.
 */
package com.unity3d.player

import android.content.res.Configuration
import android.os.Build
import android.service.wallpaper.WallpaperService
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.ViewGroup

class UnityWallpaperService : WallpaperService() {
    private var unityPlayer: UnityPlayer? = null

    /**
     * Engine whose surface and touches the player is bound to; each new surface and each engine
     * that becomes visible takes it over, and it is cleared with the last surface.
     */
    var linkedEngine : UnityWallpaperEngine? = null
    /**
     * Counts of created surfaces and of visible engines, shared by all engines of this service;
     * they change only on supported devices.
     */
    var engines = 0
    var visibleEngines = 0
    /**
     * Asset name last sent to Unity, used to skip sending the same LoadTexture message again.
     */
    private var currentAsset: String? = null

    //-----------------------------------------------------
    // UnityPlayer Handling
    //-----------------------------------------------------
    override fun onCreateEngine(): Engine {
        return UnityWallpaperEngine()
    }

    inner class UnityWallpaperEngine : Engine() {
        var engineIsVisible = false

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            if (!isNotSupportUnity()){
                Log.e("xxxx", "onSurfaceCreated " + holder)
                ++engines
                linkedEngine = this
                super.onSurfaceCreated(surfaceHolder)
                // With the first surface any stale visible count is reset, so the pause and resume
                // arithmetic starts from zero.
                if (engines == 1) {
                    visibleEngines = 0
                }
                if (engines == 1 && unityPlayer == null) {
                    unityPlayer = Player(applicationContext)
                }

                // A preview engine prefers the preview asset and falls back to the current one;
                // the home wallpaper reads only the current one.
                val asset = if (isPreview) {
                    UnityWallpaperSetting.getPreviewWallpaperAsset(applicationContext) ?: UnityWallpaperSetting.getCurrentWallpaperAsset(
                        applicationContext
                    )
                } else {
                    UnityWallpaperSetting.getCurrentWallpaperAsset(applicationContext)
                }
                if (asset != null && currentAsset != asset) {
                    asset?.let { UnityPlayer.UnitySendMessage("ChangeManager", "LoadTexture", it) }
                }
                currentAsset = asset
                // Hands this surface to the player, since this engine was just linked.
                notifySurfaceChanged()
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder?) {
            if (!isNotSupportUnity()) {
                --engines
                // Only the linked engine detaches the player's display; when another engine's
                // surface goes away, the player keeps drawing where it is.
                if (linkedEngine === this) {
                    if (unityPlayer != null) {
                        unityPlayer?.windowFocusChanged(false)
                        unityPlayer?.pause()
                        unityPlayer?.displayChanged(0, null)
                    }
                }
                // When the last surface is gone the player is destroyed and the field is
                // cleared, so a later first surface creates a new player.
                if (engines == 0) {
                    linkedEngine = null
                    unityPlayer?.let {
                        it.destroy()
                    }
                    unityPlayer = null
                }
                super.onSurfaceDestroyed(holder)
            }
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (!isNotSupportUnity()) {
                // Repeated callbacks with the same visibility are ignored, so visibleEngines
                // changes once per real change.
                if (engineIsVisible != visible) {
                    engineIsVisible = visible
                    if (engineIsVisible) {
                        onResumeUnityEngine()
                    } else {
                        onPauseUnityEngine()
                    }
                }
            }
        }

        override fun onTouchEvent(motionEvent: MotionEvent) {
            if (linkedEngine === this) {
                if (unityPlayer != null) {
                    unityPlayer?.injectEvent(motionEvent)
                }
            }
        }

        private fun onPauseUnityEngine() {
            visibleEngines -= 1
            // Keeps the count below the number of surfaces: with engines = 1 and visibleEngines
            // dropping from 2 to 1, it is set to 0, so the player pauses.
            if (visibleEngines >= engines) {
                visibleEngines = Math.max(engines - 1, 0)
            }
            // Unity is paused once no engine is visible any more.
            if (linkedEngine != null && visibleEngines == 0) {
                unityPlayer?.windowFocusChanged(false)
                unityPlayer?.pause()
            }
        }

        private fun onResumeUnityEngine() {
            // Several engines may run while previewing, but only one is linked to the Unity player.
            visibleEngines++
            if (linkedEngine == null) {
                return
            }
            // To move the player to this engine, it is paused, its view is detached from any
            // parent and the old surface is cleared before this engine's surface is attached.
            if (linkedEngine !== this) {
                linkedEngine = this

                unityPlayer?.windowFocusChanged(false)
                unityPlayer?.pause()

                unityPlayer?.let { player ->
                    (player.view.parent as? ViewGroup)?.let { viewGroup ->
                        viewGroup.removeAllViews()
                    }
                }
                unityPlayer?.displayChanged(0, null)
                notifySurfaceChanged()
            } else {
                notifySurfaceChanged()
            }
            // Only the step from no visible engine to one resumes the player; a second visible
            // engine leaves it running.
            if (visibleEngines == 1) {
                unityPlayer?.resume()
                unityPlayer?.windowFocusChanged(true)

                // The home wallpaper rechecks the current asset, which may have changed while it
                // was hidden; a preview keeps what it loaded when its surface was created.
                if(!isPreview) {
                    var asset = UnityWallpaperSetting.getCurrentWallpaperAsset(applicationContext)
                    if (currentAsset != asset) {
                        asset?.let { UnityPlayer.UnitySendMessage("ChangeManager", "LoadTexture", it) }
                        currentAsset = asset
                        notifySurfaceChanged()
                    }
                }
            }
        }

        // Unity is only run on arm64 devices with Android 11 or newer.
        private fun isNotSupportUnity(): Boolean {
            if (!Build.SUPPORTED_ABIS.contains("arm64-v8a")) {
                return true
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                return true
            }
            return false
        }

        /**
         * Only the linked engine may pass its surface, so an unlinked engine never takes over the
         * player's display.
         */
        private fun notifySurfaceChanged() {
            if (linkedEngine === this) {
                unityPlayer?.displayChanged(0, surfaceHolder.surface)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        unityPlayer?.configurationChanged(newConfig)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (unityPlayer != null) {
            unityPlayer?.lowMemory()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only the critical running level is forwarded as low memory; other trim levels are
        // ignored.
        if (TRIM_MEMORY_RUNNING_CRITICAL == level && unityPlayer != null) {
            unityPlayer?.lowMemory()
        }
    }
}

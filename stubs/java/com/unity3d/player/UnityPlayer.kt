// Stand-in for Unity's player (unity-classes.jar and its native engine), a host program that is
// not rebuilt here: it keeps the state the wallpaper service drives (paused, focused, the surface
// it would render to) and draws nothing. UnitySendMessage only logs the message.
package com.unity3d.player

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.FrameLayout

open class UnityPlayer(context: Context) {
    val view: View = FrameLayout(context)

    var paused = true
        private set
    var focused = false
        private set
    var surface: Surface? = null
        private set
    var destroyed = false
        private set

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    fun destroy() {
        destroyed = true
        surface = null
    }

    fun lowMemory() {}

    fun windowFocusChanged(hasFocus: Boolean) {
        focused = hasFocus
    }

    /** Renders to [surface] from now on, none when null. */
    fun displayChanged(index: Int, surface: Surface?): Boolean {
        this.surface = surface
        return true
    }

    /**
     * Every event is dropped here, unlike Unity, which passes it to the engine's input.
     */
    fun injectEvent(event: MotionEvent): Boolean = false

    fun configurationChanged(newConfig: Configuration) {}

    companion object {
        @JvmStatic
        fun UnitySendMessage(gameObject: String, method: String, message: String) {
            Log.d("UnityPlayer", "$gameObject.$method($message)")
        }
    }
}

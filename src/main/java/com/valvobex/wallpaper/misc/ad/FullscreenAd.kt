/*
 * Base class for fullscreen ad slots: show checks the activity state and the network, then passes
 * the activity and oid to AdManager and returns its result.
 */
package com.valvobex.wallpaper.misc.ad

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import ads.AdManager
import com.valvobex.jbox2d.gl.NetworkUtils

sealed class FullscreenAd(oid: String) : Ad(oid) {

    /**
     * The one-argument form always requires the activity to be resumed.
     */
    open fun show(activity: ComponentActivity): Boolean = show(activity, true)

    /** With [binSafe] false the activity need not be resumed. */
    open fun show(activity: ComponentActivity, binSafe: Boolean): Boolean {
        if (binSafe && !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return false
        }

        val applicationContext = activity.applicationContext
        // Without a network connection, false is returned and AdManager is not called.
        return if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
            false
        } else {
            AdManager.show(activity, oid)
        }
    }
}

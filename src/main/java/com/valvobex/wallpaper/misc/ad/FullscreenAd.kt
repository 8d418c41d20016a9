package com.valvobex.wallpaper.misc.ad

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.valvobex.ad.AdManager
import com.valvobex.util.NetworkUtils

sealed class FullscreenAd(oid: String) : Ad(oid) {

    /**
     * Returns true only when the manager reports the ad shown; needs a resumed activity and a
     * network.
     */
    open fun show(activity: ComponentActivity): Boolean {
        // Showing from a paused or stopped activity is refused.
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return false
        }

        val applicationContext = activity.applicationContext
        return if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
            false
        } else {
            AdManager.show(activity, oid)
        }
    }
}

/*
 * Keeps finished AdLoadController instances strongly referenced per Activity in loaders, and
 * lazily registers one ActivityLifecycleWatcher that removes an activity's list when it is
 * destroyed.
 */
package com.valvobex.ad.loader

import android.app.Activity
import androidx.transition.g0_2
import com.bumptech.glide.load.resource.bitmap.b0_2
import java.util.ArrayList

internal object AdLoaderRecycler {
    val loaders = androidx.collection.ArrayMap<Activity, ArrayList<AdLoadController>>()

    var lifecycleWatcher: ActivityLifecycleWatcher? = null

    /**
     * Keeps [adLoader] referenced until [activity] is destroyed.
     * Ignored when the activity is already destroyed, finishing or changing configurations.
     */
    fun recycle(activity: Activity, adLoader: AdLoadController) {
        // A destroyed activity gets no further onActivityDestroyed, so an entry added now would
        // never be removed.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            return
        }
        if (g0_2.c) {
            b0_2.debug("recycled AdLoader: $adLoader")
        }
        loaders.getOrPut(activity) { ArrayList() }.add(adLoader)
        activity.application?.let {
            // Registers the watcher only on the first recycle; otherwise every call would add
            // another callback.
            if (lifecycleWatcher == null) {
                val watcher = ActivityLifecycleWatcher()
                it.registerActivityLifecycleCallbacks(watcher)
                lifecycleWatcher = watcher
            }
            if (g0_2.c) {
                b0_2.debug("watchActivityDestroyed $activity")
            }
        }
    }
}

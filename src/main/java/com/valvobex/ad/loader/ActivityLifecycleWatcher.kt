/*
 * Drops the AdLoadController lists that AdLoaderRecycler holds per Activity when that activity is
 * destroyed; AdLoaderRecycler registers one instance on the Application.
 */
package com.valvobex.ad.loader

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.transition.g0_2
import com.bumptech.glide.load.resource.bitmap.b0_2

internal class ActivityLifecycleWatcher : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Removal happens before the logging check, so references are released even with logging
        // off; null means nothing was recycled for this activity.
        val adLoaders = AdLoaderRecycler.loaders.remove(activity)
        if (g0_2.c && adLoaders != null) {
            b0_2.debug("$activity destroyed, discard all related AdLoaders, size ${adLoaders.size}")
            for (l in adLoaders) {
                b0_2.debug("discard $l")
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

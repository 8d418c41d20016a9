/*
 * Ties a native ad shown in a container to a lifecycle, so that on ON_DESTROY the ad views are
 * freed and removed.
 */
package com.valvobex.wallpaper.misc.ad

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.valvobex.ad.Destroyable

class AdDestroyObserver(
    private val viewGroup: ViewGroup,
    private val destroyable: Destroyable
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        destroyAllAdView(viewGroup)
        // The destroyable is released after the views are taken down.
        destroyable.destroy()
    }
}

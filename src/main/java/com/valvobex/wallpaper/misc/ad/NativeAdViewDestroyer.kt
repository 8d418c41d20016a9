/*
 * Collects ad containers and, on destroy, frees the native ad views in each one and empties it.
 * The top-level helper is shared with AdDestroyObserver.
 */
package com.valvobex.wallpaper.misc.ad

import android.view.ViewGroup
import androidx.core.view.children
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdViewDestroyer {
    val list = ArrayList<ViewGroup>()
    fun add(view: ViewGroup) {
        list.add(view)
    }
    /**
     * register and registerAd only call add; a container added twice is kept twice.
     */
    fun register(view: ViewGroup) = add(view)
    fun registerAd(view: ViewGroup) = add(view)

    fun destroy() {
        list.forEach { v ->
            destroyAllAdView(v)
        }
        // Clearing after the pass makes a second destroy call do nothing.
        list.clear()
    }
    fun release() = destroy()
    fun fireAdLoadCallback() = destroy()
}

/** Frees the native ad views held by [viewGroup] and empties it. */
fun destroyAllAdView(viewGroup: ViewGroup) {
    // Only direct children are checked, which matches the renderers here that add the NativeAdView
    // as the container's child.
    viewGroup.children.filterIsInstance<NativeAdView>().forEach { it.destroy() }
    viewGroup.removeAllViews()
}

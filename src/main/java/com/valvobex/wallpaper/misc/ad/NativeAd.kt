/*
 * Base class for native ad slots. It registers the custom renderer before loading and before
 * showing, fills a container through AdManager, and hands cleanup to an AdDestroyObserver on the
 * given lifecycle.
 */
package com.valvobex.wallpaper.misc.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import ads.AdManager

sealed class NativeAd(oid: String) : Ad(oid) {

    @CallSuper
    override fun load(activity: Activity): Boolean {
        registerNativeCustom()
        return super.load(activity)
    }

    /**
     * The default registers nothing; the media and no-media subclasses override it.
     */
    open fun registerNativeCustom() {}

    fun unregisterNativeCustom() {
        AdManager.unregisterNativeCustom(oid)
    }

    fun show(lifecycle: Lifecycle, viewGroup: ViewGroup) {
        // A container that already has children is treated as filled, so repeated calls don't
        // stack ads.
        if (viewGroup.childCount > 0) return

        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return

        registerNativeCustom()

        viewGroup.visibility = View.VISIBLE

        val destroyable = AdManager.show(viewGroup, oid)
        // With no destroyable returned, no observer is added.
        if (destroyable != null) {
            lifecycle.addObserver(AdDestroyObserver(viewGroup, destroyable))
        }
    }
}

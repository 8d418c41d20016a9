/*
 * Wraps one native ad placement id and sends every way of showing it into loadInto, which asks
 * AdManager to draw the cached ad into a container and ties the returned handle to a lifecycle.
 * Loading goes either through load, inherited from AdPlacement, or through requestAd, which asks
 * AdManager for the placement's loader. The many same-purpose methods are aliases of these few
 * paths, so a change to loadInto or load changes all of them.
 */
package com.valvobex.wallpaper.misc.ad

import ads.AdManager
import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.ad.AdCallback2

/**
 * A native ad placement. The ad is drawn with the template registered for its placement (see
 * Ad.init), else with the plain unified layout.
 */
abstract class BaseNativeAd(placement: String) : AdPlacement(placement) {
    @JvmField
    val placement: String = placement

    @JvmField
    val placementId: String = placement

    /** Nothing to prepare: the position comes from the ad config and the template from Ad.init. */
    open fun init() {}

    /** Loads the ad for the activity on top. */
    open fun requestAd() {
        // When no loader is registered for the placement, getLoader gives null and nothing is
        // loaded.
        AdManager.getLoader(placement)?.load()
    }

    fun tryLoadAd(activity: Activity) = load(activity)

    /** A native placement is shown by putting it into a container, so showing without one loads it. */
    override fun show(activity: Activity) = load(activity)

    fun setLoadListener(listener: AdCallback2) = addListener(listener)

    fun unregisterNativeCustom() = AdManager.unregisterNativeCustom(adId)

    fun isAdLoaded() = isLoaded()
    fun getLoadedAd() = getAd()
    fun peekAd() = getAd()

    /**
     * Puts the cached ad into [viewGroup] and frees it when [lifecycle] ends; nothing happens when no
     * ad is cached.
     */
    fun loadInto(viewGroup: ViewGroup, lifecycle: Lifecycle) {
        // A null handle means nothing was drawn: the container keeps its visibility and no
        // observer is added.
        val destroyable = AdManager.show(viewGroup, adId) ?: return
        viewGroup.visibility = android.view.View.VISIBLE
        lifecycle.addObserver(AdDestroyObserver(viewGroup, destroyable))
    }
    fun showIn(viewGroup: ViewGroup, lifecycle: Lifecycle) = loadInto(viewGroup, lifecycle)
    fun showAd(viewGroup: ViewGroup, lifecycle: Lifecycle) = loadInto(viewGroup, lifecycle)
    fun bindAd(viewGroup: ViewGroup, lifecycle: Lifecycle) = loadInto(viewGroup, lifecycle)
    fun attach(viewGroup: ViewGroup, lifecycle: Lifecycle) = loadInto(viewGroup, lifecycle)
    fun attachNativeAd(viewGroup: ViewGroup, lifecycle: Lifecycle) = loadInto(viewGroup, lifecycle)
    fun loadNative(adContainer: ViewGroup, lifecycle: Lifecycle) = loadInto(adContainer, lifecycle)
    fun show(viewGroup: ViewGroup, lifecycle: Lifecycle) = loadInto(viewGroup, lifecycle)
    /**
     * Same as the other show overload, with its arguments in the reverse order.
     */
    fun show(lifecycle: Lifecycle, viewGroup: ViewGroup) = loadInto(viewGroup, lifecycle)
}

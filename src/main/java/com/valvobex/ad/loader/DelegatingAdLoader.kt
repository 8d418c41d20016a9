/*
 * Wraps another ad loader so a second ad position can reuse that loader's cached ad while
 * reporting under its own position id. Loading is forwarded to the delegate, and a private relay
 * listener registered on the delegate passes each completed load to the listeners added here.
 * Showing and rendering take the delegate's cache directly, with analytics reported when no usable
 * cache exists.
 */
package com.valvobex.ad.loader

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.transition.g0_2
import com.bumptech.glide.f_2
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import adapi.AdConfig2 as AdConfig
import ads.AdHandle
import ads.AdManager
import app.ad.AdCallback2 as AdCallback
import p4.AdLoader
import java.lang.ref.WeakReference

class DelegatingAdLoader(
    val positionId: String,
    val delegate: AdLoader,
) : AdLoader(positionId) {

    /**
     * Returns this wrapper's own position, not the delegate's, so callers see this position while
     * the log lines below name the delegate's.
     */
    override fun getOid(): String {
        return positionId
    }

    override fun getCache(): CachedAd? {
        return delegate.getCache()
    }

    override fun isReady(): Boolean {
        return delegate.isReady()
    }

    /**
     * Set after each successful show and held weakly, so a finished activity can still be garbage
     * collected.
     */
    var lastActivity: WeakReference<Activity>? = null

    private val showCallback = CacheListener(this, 1)

    /**
     * Listeners here hear about loads only through the relay below; duplicates are kept, and each
     * removal drops only the first match.
     */
    val loadListeners: MutableList<AdCallback> = mutableListOf()

    override fun addAdLoadListener(listener: AdCallback) {
        if (g0_2.c) b0_2.debug("$positionId addAdLoadListener $listener")
        loadListeners += listener
    }

    override fun removeAdLoadListener(listener: AdCallback) {
        if (g0_2.c) b0_2.debug("$positionId removeAdLoadListener $listener")
        loadListeners -= listener
    }

    override fun load(activity: Activity): Boolean {
        if (g0_2.c) b0_2.info("$positionId load delegating to ${delegate.getOid()}")
        // The relay is registered on the delegate before loading, so the completion of this load
        // is passed on to the listeners here.
        delegate.addAdLoadListener(loadListener)
        return delegate.load(activity)
    }

    /**
     * InnerCallback listeners receive this wrapper itself, while all others receive only its
     * position id, so neither sees the delegate.
     */
    private val loadListener = object : AdCallback() {
        override fun onLoaded() {
            super.onLoaded()
            // clear priority when load new
            f_2.t = ""
            loadListeners.forEach {
                if (it is InnerCallback) {
                    it.onLoaded(this@DelegatingAdLoader)
                } else {
                    it.notifyLoaded(positionId)
                }
            }
        }
    }

    override fun removeAdLoadListeners() {
        if (g0_2.c) b0_2.debug("$positionId removeAdLoadListeners")
        // Detaching the relay stops later delegate loads from reaching this wrapper, and clearing
        // the list drops every registered listener at once.
        delegate.removeAdLoadListener(loadListener)
        loadListeners.clear()
    }

    override fun show(activity: Activity): Boolean {
        // The cache comes from the delegate through getCache, so null means the delegate has
        // nothing loaded; the failure is logged, reported as no_cache with this position's oid
        // when analytics are set up, and show returns false.
        val cache = getCache()
        if (cache == null) {
            if (g0_2.c) b0_2.warn("$positionId failed to show: no shared cache from ${delegate.getOid()}")

            Bundle().apply {
                putString("oid", positionId)
                if (AdManager.analytics != null) AnalyticsLogger.report(this, "ad", "no_cache")
            }

            return false
        }

        // The format is compared against 10, and a lower value still lets the show proceed but
        // logs a warning, with format 0 also reported as no_max_cache: for example, 0 warns and
        // reports, 5 only warns, and 12 does neither.
        val maxCacheSize = cache.adId.format
        if (maxCacheSize < SIZE_10) {
            if (maxCacheSize == 0 || maxCacheSize == SIZE_10) {
                Bundle().apply {
                    putString("oid", positionId)
                    if (AdManager.analytics != null) AnalyticsLogger.report(this, "ad", "no_max_cache")
                }
            }

            if (g0_2.c) b0_2.warn("$positionId no MAX cache from ${delegate.getOid()}")
        }

        if (g0_2.c) b0_2.info("$positionId show delegating to ${delegate.getOid()}")
        val shown1 = cache.show(activity, showCallback)

        val shown = shown1
        // Only a successful show records the format in f_2.t and remembers the activity; a failed
        // show leaves both unchanged.
        if (shown) {
            f_2.t = cache.adId.format
            if (g0_2.c) {
                b0_2.debug("$positionId show priority ${cache.adId.priority}")
            }
            lastActivity = WeakReference(activity)
        }

        return shown
    }

    override fun renderInto(parent: ViewGroup, config: AdConfig?): AdHandle? {
        // Reads the delegate's cache directly and returns null when none is loaded, without the
        // analytics report that show makes.
        val cache = delegate.getCache() ?: return null
        if (g0_2.c) b0_2.info("$positionId show delegating to ${delegate.getOid()}")
        return cache.render(parent, config, null)
    }

    private fun showInternal(handle: AdHandle) {
        val callback1 = object : AdCallback() {
            override fun onOImpression(handle: AdHandle) {
                if (g0_2.c) b0_2.info("$positionId onOImpression")
                proxyCallback { onOImpression(handle) }
            }

            override fun onShow() {
                if (g0_2.c) b0_2.info("$positionId onShow")
                proxyCallback { onShow() }
            }

            override fun onClicked() {
                if (g0_2.c) b0_2.info("$positionId onClicked")
                proxyCallback { onClicked() }
            }

            override fun onHide() {
                if (g0_2.c) b0_2.info("$positionId onHide")
                proxyCallback { onHide() }
            }

            override fun onDismiss() {
                if (g0_2.c) b0_2.info("$positionId onDismiss")
                proxyCallback { onDismiss() }
            }

            override fun onFail(message: String) {
                if (g0_2.c) b0_2.warn("$positionId onFail: $message")
                proxyCallback { onFail(message) }
            }

            override fun onReward() {
                if (g0_2.c) b0_2.warn("$positionId onReward")
                proxyCallback { onReward() }
            }

            override fun onPaidEvent(p: AdPaid) {
                if (g0_2.c) b0_2.warn("$positionId onPaidEvent: $p")
                proxyCallback { onPaidEvent(p) }
            }
        }

        handle.registerCallback(callback1)
    }

    private inline fun proxyCallback(block: AdCallback.() -> Unit) {
        loadListeners.filterIsInstance<InnerCallback>()
            .first { it.type == InnerCallback.TYPE_SHOW_PROXY }.block()
    }

    companion object {
        private const val SIZE_10 = 10
    }
}

/*
 * Turns the load result for one ad config into cache updates. Google callbacks report through
 * notifyAdLoadFailed and handleLoadedAd, and the AppLovin relay reports through reportLoadError
 * and handleLoadedAd. Each outcome reaches the CacheListener taken from adParam. A loaded ad is
 * wrapped in a CachedAd stamped with elapsedRealtime. When the listener's owner is an AdPosition,
 * that config moves from loadingAds to cachedAds, and the position then either waits for other
 * pending configs or resets its index, loads more and notifies its listeners.
 */
package com.valvobex.ad.loader

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.transition.g0_2
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError

class AdLoadController(val adParam: AdParam) {
    /**
     * Read once from adParam when the controller is built.
     */
    val adUnitId = adParam.oid
    val adConfig = adParam.adId
    val priority = adParam.priority
    /**
     * Cast to CacheListener at every use, so any other type throws ClassCastException there.
     */
    val listener = adParam.adListener
    var isLoading = false
    var adLoader: AdLoader? = null

    /**
     * A null message is forwarded as an empty string.
     */
    fun reportLoadError(message: String?) {
        if (g0_2.c) {
            b0_2.debug("$adUnitId ${AppHelpers.adFormatName(adConfig.format)} priority ${adConfig.priority} onAdFailedToLoad $message")
        }
        (listener as CacheListener).onAdLoadFailed(adUnitId, adConfig, message ?: "")
    }

    /**
     * ad must be non-null, because the !! below throws otherwise.
     */
    fun handleLoadedAd(ad: Any?) {
        if (g0_2.c) {
            b0_2.debug("$adUnitId ${AppHelpers.adFormatName(adConfig.format)} priority ${adConfig.priority} onAdLoaded")
        }
        val model = CachedAd(adUnitId, adConfig, ad!!, SystemClock.elapsedRealtime())
        val callback = listener as CacheListener
        // Only ownerType 0 is treated as an AdPosition; for any other value the new CachedAd is
        // discarded and nothing else happens.
        if (callback.ownerType != 0) {
            return
        }
        val position = callback.owner as AdPosition
        position.cachedAds.add(model)
        val pendingAds = position.loadingAds
        // Only the first entry equal to this config is removed, so a config queued twice stays
        // pending once.
        val idx = pendingAds.indexOfFirst { it == model.adId }
        if (idx != -1) {
            pendingAds.removeAt(idx)
        }
        // While other configs are still loading, only report once filled and no pending config outranks this one
        if (!pendingAds.isEmpty()) {
            if (!position.isFilled()) {
                return
            }
            // Example: with pending priorities 3 and 5, a config at 4 fails because 5 > 4, while a
            // config at 5 or higher passes.
            val canTake = pendingAds.isEmpty() || pendingAds.all { it.priority <= model.adId.priority }
            if (!canTake) {
                return
            }
        }
        position.currentIndex = 0
        val activity = position.activityRef?.get() as Activity?
        if (activity != null && !position.isFilled()) {
            position.load(activity)
        }
        // Every listener gets the unit id, after any new load has been started.
        val adFilledListeners = position.adLoadListeners
        val itr2 = adFilledListeners.iterator()
        while (itr2.hasNext()) {
            val item = itr2.next()
            item.notifyLoaded(adUnitId)
        }
    }

    override fun toString(): String = "$adParam ${super.toString()}"

    companion object {
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * Entry point for the Google load callbacks, which pass the SDK error object; its toString
         * text becomes the failure message.
         */
        fun notifyAdLoadFailed(controller: AdLoadController, error: LoadAdError) {
            if (g0_2.c) {
                b0_2.debug("${controller.adUnitId} ${AppHelpers.adFormatName(controller.adConfig.format)} priority ${controller.adConfig.priority} onAdFailedToLoad $error")
            }
            val message = error.toString()
            (controller.listener as CacheListener).onAdLoadFailed(controller.adUnitId, controller.adConfig, message)
        }
    }
}

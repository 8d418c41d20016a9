package com.valvobex.wallpaper.misc.ad

import ads.AdManager
import app.ad.AdCallback2
import android.app.Activity

abstract class AdPlacement(val adId: String) {
    fun addListener(adListener: AdCallback2) {
        AdManager.addListener(adId, adListener)
    }
    fun addAdListener(adListener: AdCallback2) = addListener(adListener)
    fun setAdListener(adListener: AdCallback2) = addListener(adListener)
    fun addCallback(adListener: AdCallback2) = addListener(adListener)
    fun addLoadListener(adListener: AdCallback2) = addListener(adListener)
    fun init(adListener: AdCallback2) = addListener(adListener)

    /** Registers [listener] to hear when the ad is loaded. */
    fun load(listener: AdCallback2) = addListener(listener)

    /** Runs [onLoaded] when the ad is loaded. */
    fun addListener(onLoaded: () -> Unit) = addListener(object : AdCallback2() {
        override fun onAdLoaded(oid: String) = onLoaded()
    })
    fun addAdListener(onLoaded: () -> Unit) = addListener(onLoaded)
    fun addLoadListener(onLoaded: () -> Unit) = addListener(onLoaded)
    fun setOnAdLoadedListener(onLoaded: () -> Unit) = addListener(onLoaded)

    /** Drops the listeners added before, so the next one is the only one told. */
    fun prepare() = destroy()
    fun reset() = destroy()

    /** A listener that replaces the one set before. */
    var adLoadListener: AdCallback2? = null
        set(value) {
            field?.let { AdManager.removeListener(adId, it) }
            field = value
            value?.let { addListener(it) }
        }

    fun load(activity: Activity) = AdManager.load(activity, adId)
    fun loadAd(activity: Activity) = load(activity)
    fun attach(activity: Activity) = load(activity)
    fun preload(activity: Activity) = load(activity)
    fun observe(activity: Activity) = load(activity)
    fun initializeSdk(activity: Activity) = load(activity)

    /**
     * Returns the ad object only when the matching loader's model is loaded; a missing loader or
     * unloaded model gives null.
     */
    fun getAd(): Any? {
        return AdManager.loaders.firstOrNull {
            it.adId == adId
        }?.cache?.let { if (it.isValid()) it.ad else null }
    }

    fun isLoaded(): Boolean {
        return AdManager.isLoaded(adId)
    }
    fun isReady() = isLoaded()
    fun isAdReady() = isLoaded()
    fun canShow() = isLoaded()
    fun hasCache() = isLoaded()
    fun isInit() = isLoaded()
    fun preloaded() = isLoaded()
    fun isReady(activity: Activity) = isLoaded()

    /** Whether the ad config has a position for this placement. */
    fun hasOid() = AdManager.isEnabled(adId)

    /**
     * Only shown once the ad SDKs report ready (AdReadyState); otherwise, or when no loader matches
     * adId, returns false without showing.
     */
    open fun show(activity: Activity): Boolean {
        return if (AdReadyState.isReady()) {
            AdManager.loaders
                .firstOrNull { it.adId == adId }
                ?.show(activity)
                ?: false
        } else {
            false
        }
    }

    /**
     * Destroys only the first loader matching adId; does nothing if none exists.
     */
    fun destroy() {
        AdManager.loaders
            .firstOrNull { it.adId == adId }
            ?.destroy()
    }
    fun release() = destroy()
    fun removeAdListeners() = destroy()
    fun removeAdListener() = destroy()
    fun clearBinding() = destroy()

    /** The ad that is loaded now, or null. */
    fun runBlockingAd() = getAd()

}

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

    /** A listener that replaces the one set before. */
    var adLoadListener: AdCallback2? = null
        set(value) {
            field?.let { AdManager.removeListener(adId, it) }
            field = value
            value?.let { addListener(it) }
        }

    fun load(activity: Activity) = AdManager.load(activity, adId)
    fun loadAd(activity: Activity) = load(activity)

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

    /**
     * Only shown once the ad loader listener reports ready; otherwise, or when no loader matches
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

}

package com.valvobex.wallpaper.misc.ad

import adapi.AdCallback2
import admanager.AdManager
import android.app.Activity

abstract class AdPlacement(val adId: String) {
    fun addListener(adListener: AdCallback2) {
        AdManager.addListener(adId, adListener)
    }

    /**
     * Returns the ad object only when the matching loader's model is loaded; a missing loader or
     * unloaded model gives null.
     */
    fun getAd(): Any? {
        return AdManager.loaders.firstOrNull {
            it.adId == adId
        }?.adModel?.let { if (it.isLoaded) it.ad else null }
    }

    fun isLoaded(): Boolean {
        return AdManager.isLoaded(adId)
    }

    /**
     * Only shown once the ad loader listener reports ready; otherwise, or when no loader matches
     * adId, returns false without showing.
     */
    open fun show(activity: Activity): Boolean {
        return if (AdLoaderListener.isReady()) {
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

}

/*
 * Runnable that reports a load failure to the loader's listener: type 0 means maxNativeAdViews is
 * missing, and any other type means an unsupported format.
 */
package com.valvobex.ad.loader

class AdFailureReporter(val adLoader: AdLoadController, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> adLoader.listener.onAdLoadFailed(adLoader.adUnitId, adLoader.adConfig, "maxNativeAdViews not configured")
            else -> adLoader.listener.onAdLoadFailed(adLoader.adUnitId, adLoader.adConfig, "unsupported ad format ${adLoader.priority}")
        }
    }
}

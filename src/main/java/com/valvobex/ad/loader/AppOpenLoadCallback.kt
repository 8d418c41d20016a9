/*
 * Completes the CompletableDeferred awaited by loadAppOpenAd on both load success and failure, so
 * the suspended coroutine resumes instead of running into its timeout.
 */
package com.valvobex.ad.loader

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CompletableDeferred

class AppOpenLoadCallback(private val adLoader: AdLoadController, private val loadComplete: CompletableDeferred<Any?>) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        // Handle the error.
        AdLoadController.notifyAdLoadFailed(adLoader, error)

        loadComplete.complete(null)
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        // Called when an app open ad has loaded.
        adLoader.handleLoadedAd(appOpenAd)
        // Handled first and completed second, so handleLoadedAd runs before the awaiting coroutine
        // resumes.
        loadComplete.complete(null)
    }
}

/*
 * Routes a Google rewarded interstitial load result to its AdLoadController: a failure goes
 * through the static notifyAdLoadFailed, which logs the error and forwards its text, and a loaded
 * ad goes to handleLoadedAd for caching.
 */
package com.valvobex.ad.loader

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

internal class RewardedInterstitialLoadCallback(
    val loader: AdLoadController
) : RewardedInterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdLoadController.notifyAdLoadFailed(loader, loadAdError)
    }

    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        loader.handleLoadedAd(ad)
    }
}

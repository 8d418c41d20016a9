/*
 * Passes a paid-event revenue report from a loaded Google ad to the nullable function f0_2.g,
 * together with the ad's unit id and the mediation adapter class name from its response info.
 */
package com.valvobex.ad.loader

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import kotlinx.coroutines.f0_2

internal class PaidEventListener(private val adModel: CachedAd, private val adType: Int) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // adType picks the class that adModel.ad is cast to: 0 interstitial, 1 rewarded, 2
        // rewarded interstitial, any other value app open; a mismatch throws ClassCastException.
        when (adType) {
            0 -> {
                val adUnitId = (adModel.ad as InterstitialAd).adUnitId
                // The SDK may return null for the adapter class name, and that null is passed on
                // unchanged.
                val networkId = (adModel.ad as InterstitialAd).responseInfo.mediationAdapterClassName
                // When f0_2.g is null the safe call is skipped and the event is not reported.
                f0_2.g?.invoke(adValue, adUnitId, networkId)
            }
            1 -> {
                val adUnitId = (adModel.ad as RewardedAd).adUnitId
                val networkId = (adModel.ad as RewardedAd).responseInfo.mediationAdapterClassName
                f0_2.g?.invoke(adValue, adUnitId, networkId)

            }
            2 -> {
                val adUnitId = (adModel.ad as RewardedInterstitialAd).adUnitId
                val networkId = (adModel.ad as RewardedInterstitialAd).responseInfo.mediationAdapterClassName
                f0_2.g?.invoke(adValue, adUnitId, networkId)
            }
            else -> {
                val adUnitId = (adModel.ad as AppOpenAd).adUnitId
                val networkId = (adModel.ad as AppOpenAd).responseInfo.mediationAdapterClassName
                f0_2.g?.invoke(adValue, adUnitId, networkId)
            }
        }
    }
}

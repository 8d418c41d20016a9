/*
 * Forwards an interstitial load result to one AdLoadController, in the same way as
 * RewardedAdListener. Failures reach the static notifyAdLoadFailed with the controller and the
 * error; a loaded ad reaches that controller's handleLoadedAd.
 */
package adlisteners

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.valvobex.ad.loader.AdLoadController

/**
 * Hands the load result of a Google interstitial to its controller; [kind] only tells the
 * callbacks built by AdPosition apart.
 */
class InterstitialAdListener(val loader: AdLoadController, val kind: Int) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdLoadController.notifyAdLoadFailed(loader, loadAdError)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        loader.handleLoadedAd(ad)
    }
}

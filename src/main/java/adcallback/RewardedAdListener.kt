/*
 * Forwards a rewarded-ad load result to one AdLoadController. A failure goes through the static
 * notifyAdLoadFailed with that controller and the error; a loaded ad goes to the controller's
 * handleLoadedAd.
 */
package adcallback

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.valvobex.ad.loader.AdLoadController

/**
 * Hands the load result of a Google rewarded ad to its controller; [kind] only tells the
 * callbacks built by AdPosition apart.
 */
class RewardedAdListener(val loader: AdLoadController, val kind: Int) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdLoadController.notifyAdLoadFailed(loader, loadAdError)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        loader.handleLoadedAd(ad)
    }
}

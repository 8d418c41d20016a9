/*
 * Keeps a native ad together with its view and loader, and destroy hands the ad back to that same
 * loader to release it.
 */
package ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

class MaxAdHolder(
    val nativeAdView: MaxNativeAdView,
    val nativeAdLoader: MaxNativeAdLoader,
    val ad: MaxAd,
    oid: String,
    adId: AdConfig2
): AdHandle(oid, adId) {
    override fun destroy() {
        nativeAdLoader.destroy(ad)
    }
}

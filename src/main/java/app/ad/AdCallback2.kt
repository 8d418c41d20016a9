package app.ad

import ads.AdConfig2

/**
 * All callbacks default to no-ops; override only the events needed.
 */
abstract class AdCallback2 {
    open fun onAdLoaded(oid: String) {}
    open fun onAdFailed(oid: String, errorMsg: String) {}
    open fun onAdClicked(oid: String) {}
    open fun onAdRewarded(oid: String, adId: AdConfig2) {}
    open fun onAdClosed(oid: String, adId: AdConfig2) {}
}

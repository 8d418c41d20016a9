/*
 * Declares per-position ad event callbacks keyed by oid. Implementers supply the five abstract
 * ones; onAdClosed and onAdOpened have default bodies that forward, so overriding onAdDismissed or
 * onAdShown covers them too.
 */
package adcallback

import ads.AdConfig2

/** Receives the events of the ads of one position, as the SDK relays report them. */
interface AdEventSink {
    fun onAdLoadFailed(oid: String, adId: AdConfig2, errorMessage: String)

    fun onAdDismissed(oid: String)

    fun onAdShown(oid: String, adId: AdConfig2)

    fun onAdClicked(oid: String, adId: AdConfig2)

    fun onUserEarnedReward(oid: String, adId: AdConfig2)

    /** A closed full-screen ad is a dismissed one. */
    fun onAdClosed(oid: String) = onAdDismissed(oid)

    /** An opened full-screen ad is a shown one. */
    fun onAdOpened(oid: String, adId: AdConfig2) = onAdShown(oid, adId)
}

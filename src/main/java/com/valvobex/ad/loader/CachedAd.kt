/*
 * Wraps one loaded ad object from any supported network together with its placement oid, ad id and
 * load time, and knows how to display it. Native formats go through render, which fills a
 * container view. Full-screen formats go through show, which wires the network's callbacks to a
 * CacheListener before presenting the ad. Both methods dispatch on the runtime type of ad. isValid
 * compares against elapsedRealtime, so loadedTime must come from that same clock; an entry loaded
 * at 1,000,000 ms stays valid through 4,000,000 ms inclusive and expires one millisecond later.
 */
package com.valvobex.ad.loader

import android.app.Activity
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

import adcallback.AdEventSink
import adapi.AdConfig2 as NativeAdRenderer
import ads.AdConfig2
import ads.AdHandle
import ads.MaxAdHolder
import ads.NativeAdHolder

/**
 * As a data class, equals and hashCode cover all four fields, so two wrappers of the same ad with
 * different loadedTime values are unequal.
 */
data class CachedAd(
    val oid: String,
    val adId: AdConfig2,
    val ad: Any,
    val loadedTime: Long
) {
    /**
     * Renders a native ad with [adConfig], or with the generic unified layout when [adConfig] is null.
     * A [MaxAdHolder] is attached to the container and reported to [eventSink].
     * Returns null for any other ad type.
     */
    fun render(container: ViewGroup, adConfig: NativeAdRenderer?, eventSink: AdEventSink?): AdHandle? {
        return when (ad) {
            is NativeAd -> {
                val nativeAd = ad
                // With a renderer, binding and placing the view are left entirely to bindAd, but
                // the result is still wrapped in a NativeAdHolder below.
                if (adConfig != null) {
                    adConfig.bindAd(container, nativeAd)
                } else {
                    // The view is inflated with attachToRoot false so it can be filled completely
                    // before it replaces whatever the container held.
                    val nativeAdView = LayoutInflater.from(container.context)
                        .inflate(R.layout.ad_unified, container, false) as NativeAdView
                    nativeAdView.mediaView = nativeAdView.findViewById<MediaView>(R.id.adMedia)
                    nativeAdView.headlineView = nativeAdView.findViewById(R.id.adHeadline)
                    nativeAdView.bodyView = nativeAdView.findViewById(R.id.adBody)
                    nativeAdView.callToActionView = nativeAdView.findViewById(R.id.adCta)
                    nativeAdView.iconView = nativeAdView.findViewById(R.id.adIcon)
                    nativeAdView.priceView = nativeAdView.findViewById(R.id.ad_price)
                    nativeAdView.starRatingView = nativeAdView.findViewById(R.id.ad_stars)
                    nativeAdView.storeView = nativeAdView.findViewById(R.id.ad_store)
                    nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)
                    (nativeAdView.headlineView as TextView).text = nativeAd.headline
                    nativeAdView.mediaView?.mediaContent = nativeAd.mediaContent

                    // Each optional asset whose value is null is hidden. INVISIBLE keeps the
                    // asset's space so the layout does not shift; only the icon uses GONE, which
                    // collapses its space.
                    if (nativeAd.body == null) {
                        nativeAdView.bodyView?.visibility = View.INVISIBLE
                    } else {
                        nativeAdView.bodyView?.visibility = View.VISIBLE
                        (nativeAdView.bodyView as TextView).text = nativeAd.body
                    }
                    if (nativeAd.callToAction == null) {
                        nativeAdView.callToActionView?.visibility = View.INVISIBLE
                    } else {
                        nativeAdView.callToActionView?.visibility = View.VISIBLE
                        (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
                    }
                    if (nativeAd.icon == null) {
                        nativeAdView.iconView?.visibility = View.GONE
                    } else {
                        (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
                        nativeAdView.iconView?.visibility = View.VISIBLE
                    }
                    if (nativeAd.price == null) {
                        nativeAdView.priceView?.visibility = View.INVISIBLE
                    } else {
                        nativeAdView.priceView?.visibility = View.VISIBLE
                        (nativeAdView.priceView as TextView).text = nativeAd.price
                    }
                    if (nativeAd.store == null) {
                        nativeAdView.storeView?.visibility = View.INVISIBLE
                    } else {
                        nativeAdView.storeView?.visibility = View.VISIBLE
                        (nativeAdView.storeView as TextView).text = nativeAd.store
                    }
                    if (nativeAd.starRating == null) {
                        nativeAdView.starRatingView?.visibility = View.INVISIBLE
                    } else {
                        (nativeAdView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                        nativeAdView.starRatingView?.visibility = View.VISIBLE
                    }
                    if (nativeAd.advertiser == null) {
                        nativeAdView.advertiserView?.visibility = View.INVISIBLE
                    } else {
                        (nativeAdView.advertiserView as TextView).text = nativeAd.advertiser
                        nativeAdView.advertiserView?.visibility = View.VISIBLE
                    }
                    // setNativeAd is called only after every asset view is registered and filled,
                    // so the SDK sees the complete view.
                    nativeAdView.setNativeAd(nativeAd)
                    // Clearing old children first leaves the container holding exactly one ad
                    // view.
                    container.removeAllViews()
                    container.addView(nativeAdView)
                }
                NativeAdHolder(nativeAd, oid, adId)
            }
            is MaxAdHolder -> {
                b0_2.placeNativeAd(ad, container)
                // eventSink is cast to CacheListener, so any other AdEventSink implementation
                // throws here. Passing null skips the shown event and, with it, the reload that
                // onAdShown starts.
                if (eventSink != null) {
                    (eventSink as CacheListener).onAdShown(oid, adId)
                }
                // The MaxAdHolder itself is returned as the handle.
                ad as AdHandle
            }
            else -> null
        }
    }

    /**
     * Returns true once the ad has been told to show, not once it is actually on screen. A
     * NativeAd, a MaxAdHolder or any other type returns false with nothing wired. Expiry is not
     * checked here.
     */
    fun show(activity: Activity, eventSink: CacheListener): Boolean {
        // The callback is built for every call, but only the four Google formats use it; the two
        // MAX formats get their own listener.
        val cb = FullScreenCallback(this, eventSink)
        return when (ad) {
            is InterstitialAd -> {
                ad.fullScreenContentCallback = cb
                // The second argument to PaidEventListener tags the format: 0 for interstitial, 1
                // for rewarded, 2 for rewarded interstitial and 3 for app open.
                ad.setOnPaidEventListener(PaidEventListener(this, 0))
                ad.show(activity)
                true
            }
            is RewardedAd -> {
                ad.fullScreenContentCallback = cb
                ad.setOnPaidEventListener(PaidEventListener(this, 1))
                // Rewarded formats pass a UserRewardListener whose last argument is 0 here and 1
                // for the rewarded interstitial below.
                ad.show(activity, UserRewardListener(this, eventSink, 0))
                true
            }
            is RewardedInterstitialAd -> {
                ad.fullScreenContentCallback = cb
                ad.setOnPaidEventListener(PaidEventListener(this, 2))
                ad.show(activity, UserRewardListener(this, eventSink, 1))
                true
            }
            is AppOpenAd -> {
                ad.fullScreenContentCallback = cb
                ad.setOnPaidEventListener(PaidEventListener(this, 3))
                ad.show(activity)
                true
            }
            is MaxInterstitialAd -> {
                // Listeners are set before showAd, so callbacks raised by the show reach them.
                ad.setListener(InterstitialAdListener(this, eventSink))
                ad.setRevenueListener(com.applovin.exoplayer2.a.h_2(9))
                ad.showAd()
                true
            }
            is MaxRewardedAd -> {
                ad.setListener(RewardedAdEventRelay(this, eventSink))
                ad.setRevenueListener(com.applovin.exoplayer2.a.h_2(10))
                ad.showAd()
                true
            }
            else -> false
        }
    }

    // A cached ad stays usable for 50 minutes after it was loaded.
    fun isValid() = SystemClock.elapsedRealtime() - loadedTime <= 3000000L

    /**
     * Log output labels this class AdModel rather than CachedAd.
     */
    override fun toString(): String =
        "AdModel(oid=$oid, adId=$adId, ad=$ad, loadedTime=$loadedTime)"
}

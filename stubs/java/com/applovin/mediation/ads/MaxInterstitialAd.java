// Stand-in for an AppLovin MAX interstitial (see MaxFullscreenAd).
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;

public class MaxInterstitialAd extends MaxFullscreenAd {
    /**
     * The activity is ignored here, while the SDK shows the ad in it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(new MaxAd(adUnitId, MaxAdFormat.INTERSTITIAL));
    }
}

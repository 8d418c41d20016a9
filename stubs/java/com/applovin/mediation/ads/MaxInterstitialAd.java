// Stand-in for an AppLovin MAX interstitial: it loads at once; showing it reports displayed, the
// revenue and hidden, each on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class MaxInterstitialAd {
    final Handler main = new Handler(Looper.getMainLooper());
    final MaxAd ad;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this(new MaxAd(adUnitId, MaxAdFormat.INTERSTITIAL));
    }

    MaxInterstitialAd(MaxAd ad) {
        this.ad = ad;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        main.post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public void showAd() {
        ready = false;
        main.post(() -> {
            MaxAdListener l = listener;
            if (l != null) l.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            rewardUser(l);
            if (l != null) l.onAdHidden(ad);
        });
    }

    void rewardUser(MaxAdListener listener) {
    }
}

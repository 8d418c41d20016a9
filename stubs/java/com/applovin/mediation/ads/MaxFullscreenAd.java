// Stand-in for what the AppLovin MAX full-screen ads share: an ad loads at once; showing it reports
// displayed, the revenue and the reward (rewarded ads) on the main thread, and hidden in a later
// message, as a user closes the ad.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

public abstract class MaxFullscreenAd {
    final Handler main = new Handler(Looper.getMainLooper());
    final MaxAd ad;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    boolean ready;

    MaxFullscreenAd(MaxAd ad) {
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

    /**
     * Every load succeeds on the next main-thread message, while the SDK can call onAdLoadFailed
     * when no ad fills.
     */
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
            // The user closes the ad later: what was posted meanwhile (a load's answer) comes first.
            main.post(() -> {
                if (l != null) l.onAdHidden(ad);
            });
        });
    }

    void rewardUser(MaxAdListener listener) {
    }
}

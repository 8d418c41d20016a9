// Stand-in for what the Google full-screen ad formats share: showing reports shown, the paid
// event and the reward (rewarded formats only) on the main thread, and dismissed in a later message,
// as a user closes the ad; each show is logged (tag MobileAds).
package com.google.android.gms.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo();
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /**
     * A show never fails here, even for an ad shown before, while the SDK reports
     * onAdFailedToShowFullScreenContent then.
     */
    protected void showAd(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.i("MobileAds", "show " + adUnitId);
        MobileAds.MAIN.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) callback.onAdShowedFullScreenContent();
            // Every show pays the same 1500 micros in USD here, while the SDK reports each
            // impression's own value.
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue("USD", 1500));
            if (rewardListener != null) rewardListener.onUserEarnedReward(new RewardItem());
            // The user closes the ad later: what was posted meanwhile (a load's answer) comes first.
            MobileAds.MAIN.post(() -> {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            });
        });
    }
}

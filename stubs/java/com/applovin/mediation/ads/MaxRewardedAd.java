// Stand-in for an AppLovin MAX rewarded ad (see MaxFullscreenAd): the user is rewarded between
// displayed and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd extends MaxFullscreenAd {
    private MaxRewardedAd(String adUnitId) {
        super(new MaxAd(adUnitId, MaxAdFormat.REWARDED));
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        // Each call makes a new ad here, while the SDK hands back one instance per ad unit id.
        return new MaxRewardedAd(adUnitId);
    }

    public void setListener(MaxRewardedAdListener listener) {
        super.setListener(listener);
    }

    @Override
    void rewardUser(MaxAdListener listener) {
        if (listener instanceof MaxRewardedAdListener) {
            ((MaxRewardedAdListener) listener).onRewardedVideoStarted(ad);
            ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
            ((MaxRewardedAdListener) listener).onRewardedVideoCompleted(ad);
        }
    }
}

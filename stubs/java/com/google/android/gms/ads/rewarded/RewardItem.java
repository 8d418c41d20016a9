// Stand-in for the reward of a Google rewarded ad.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    /**
     * Fixed values here; the SDK reports the ad unit's own reward.
     */
    public int getAmount() {
        return 1;
    }

    public String getType() {
        return "reward";
    }
}

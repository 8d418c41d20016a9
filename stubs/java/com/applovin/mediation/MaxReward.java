// Stand-in for the reward of an AppLovin MAX rewarded ad.
package com.applovin.mediation;

public class MaxReward {
    /**
     * This is always 1 here, while the SDK gives the amount set for the ad unit.
     */
    public int getAmount() {
        return 1;
    }

    public String getLabel() {
        return "reward";
    }
}

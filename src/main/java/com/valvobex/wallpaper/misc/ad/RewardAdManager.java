package com.valvobex.wallpaper.misc.ad;

public final class RewardAdManager extends SubscriptionGatedAd {
    public static final RewardAdManager INSTANCE = new RewardAdManager();

    /**
     * Always false, so this placement stays disabled whatever the base class decides.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    public RewardAdManager() {
        super("spin_page_reward");
    }
}

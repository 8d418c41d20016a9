package com.valvobex.wallpaper.misc.ad;

public final class MoreAdCoinsRewardAd extends SubscriptionGatedAd {
    public static final MoreAdCoinsRewardAd INSTANCE = new MoreAdCoinsRewardAd();

    /**
     * Always false, so this placement stays disabled whatever the base class decides.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    public MoreAdCoinsRewardAd() {
        super("more_ad_coins_reward");
    }
}

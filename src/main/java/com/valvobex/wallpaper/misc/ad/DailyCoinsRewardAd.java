package com.valvobex.wallpaper.misc.ad;

public final class DailyCoinsRewardAd extends SubscriptionGatedAd {
    public static final DailyCoinsRewardAd INSTANCE = new DailyCoinsRewardAd();

    /**
     * Always false, so this placement stays disabled whatever the base class decides.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    public DailyCoinsRewardAd() {
        super("daily_coins_reward");
    }
}

package com.valvobex.wallpaper.misc.ad;

public final class EffectGridUtils extends SubscriptionGatedAd {
    public static final EffectGridUtils INSTANCE = new EffectGridUtils();

    public EffectGridUtils() {
        super("ad_coins_reward");
    }

    /**
     * Overrides the inherited check so "ad_coins_reward" always reports disabled.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

}

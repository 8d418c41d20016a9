package com.valvobex.wallpaper.misc.ad;

/**
 * Placement continuous_coins_reward. Keeps the base class isEnabled, so it is not forced off.
 */
public final class AdPlacement2 extends SubscriptionGatedAd {
    public static final AdPlacement2 INSTANCE = new AdPlacement2();

    public AdPlacement2() {
        super("continuous_coins_reward");
    }
}

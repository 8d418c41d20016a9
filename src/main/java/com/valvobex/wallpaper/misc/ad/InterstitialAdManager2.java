package com.valvobex.wallpaper.misc.ad;

/**
 * Placement unlock_success_enter_i. Keeps the base class isEnabled.
 */
public final class InterstitialAdManager2 extends SubscriptionGatedAd {
    public static final InterstitialAdManager2 INSTANCE = new InterstitialAdManager2();

    public InterstitialAdManager2() {
        super("unlock_success_enter_i");
    }
}

package com.valvobex.wallpaper.misc.ad;

/**
 * Placement splash. Keeps the base class isEnabled, so it is not forced off.
 */
public final class SplashAd extends SubscriptionGatedAd {
    public static final SplashAd INSTANCE = new SplashAd();

    public SplashAd() {
        super("splash");
    }
}

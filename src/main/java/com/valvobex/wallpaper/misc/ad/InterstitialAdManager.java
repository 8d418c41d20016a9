package com.valvobex.wallpaper.misc.ad;

public final class InterstitialAdManager extends SubscriptionGatedAd {
    public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    /**
     * Always false, so this placement stays disabled whatever the base class decides.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    public InterstitialAdManager() {
        super("gift_wallpaper_unlock");
    }
}

package com.valvobex.wallpaper.misc.ad;

/**
 * Placement set_success_enter_i. Keeps the base class isEnabled.
 */
public final class AppOpenAdManager extends SubscriptionGatedAd {
    public static final AppOpenAdManager INSTANCE = new AppOpenAdManager();

    public AppOpenAdManager() {
        super("set_success_enter_i");
    }
}

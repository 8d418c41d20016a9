package com.valvobex.wallpaper.misc.ad;

/**
 * Placement my_history_i. Keeps the base class isEnabled, so it is not forced off.
 */
public final class MyHistoryInterstitialAd extends SubscriptionGatedAd {
    public static final MyHistoryInterstitialAd INSTANCE = new MyHistoryInterstitialAd();

    public MyHistoryInterstitialAd() {
        super("my_history_i");
    }
}

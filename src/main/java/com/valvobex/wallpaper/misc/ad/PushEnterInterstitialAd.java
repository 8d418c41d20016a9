package com.valvobex.wallpaper.misc.ad;

/**
 * Interstitial placement keyed "push_enter_i"; everything else comes from SubscriptionGatedAd.
 */
public final class PushEnterInterstitialAd extends SubscriptionGatedAd {
    public static final PushEnterInterstitialAd INSTANCE = new PushEnterInterstitialAd();

    public PushEnterInterstitialAd() {
        super("push_enter_i");
    }

}

package com.valvobex.wallpaper.misc.ad;

/**
 * Interstitial placement keyed "push_exit_i"; everything else comes from SubscriptionGatedAd.
 */
public final class PushExitInterstitialAd extends SubscriptionGatedAd {
    public static final PushExitInterstitialAd INSTANCE = new PushExitInterstitialAd();

    public PushExitInterstitialAd() {
        super("push_exit_i");
    }

}

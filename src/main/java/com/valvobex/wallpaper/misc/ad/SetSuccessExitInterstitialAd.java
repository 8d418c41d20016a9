package com.valvobex.wallpaper.misc.ad;

/**
 * Interstitial placement keyed "set_success_exit_i"; everything else comes from
 * SubscriptionGatedAd.
 */
public final class SetSuccessExitInterstitialAd extends SubscriptionGatedAd {
    public static final SetSuccessExitInterstitialAd INSTANCE = new SetSuccessExitInterstitialAd();

    public SetSuccessExitInterstitialAd() {
        super("set_success_exit_i");
    }

}

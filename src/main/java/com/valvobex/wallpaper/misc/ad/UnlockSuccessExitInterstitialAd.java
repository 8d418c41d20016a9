package com.valvobex.wallpaper.misc.ad;

/**
 * Placement unlock_success_exit_i. Keeps the base class isEnabled.
 */
public final class UnlockSuccessExitInterstitialAd extends SubscriptionGatedAd {
    public static final UnlockSuccessExitInterstitialAd INSTANCE = new UnlockSuccessExitInterstitialAd();

    public UnlockSuccessExitInterstitialAd() {
        super("unlock_success_exit_i");
    }
}

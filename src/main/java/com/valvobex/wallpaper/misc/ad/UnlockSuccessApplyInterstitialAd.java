package com.valvobex.wallpaper.misc.ad;

/**
 * Placement unlock_success_apply_i. Keeps the base class isEnabled.
 */
public final class UnlockSuccessApplyInterstitialAd extends SubscriptionGatedAd {
    public static final UnlockSuccessApplyInterstitialAd INSTANCE = new UnlockSuccessApplyInterstitialAd();

    public UnlockSuccessApplyInterstitialAd() {
        super("unlock_success_apply_i");
    }
}

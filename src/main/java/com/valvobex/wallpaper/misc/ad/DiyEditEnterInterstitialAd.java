package com.valvobex.wallpaper.misc.ad;

/**
 * Interstitial placement keyed "diy_edit_enter_i"; everything else comes from SubscriptionGatedAd.
 */
public final class DiyEditEnterInterstitialAd extends SubscriptionGatedAd {
    public static final DiyEditEnterInterstitialAd INSTANCE = new DiyEditEnterInterstitialAd();

    public DiyEditEnterInterstitialAd() {
        super("diy_edit_enter_i");
    }

}

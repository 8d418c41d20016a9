package com.valvobex.wallpaper.misc.ad;

/**
 * Interstitial placement keyed "diy_save_enter_i"; everything else comes from SubscriptionGatedAd.
 */
public final class DiySaveEnterInterstitialAd extends SubscriptionGatedAd {
    public static final DiySaveEnterInterstitialAd INSTANCE = new DiySaveEnterInterstitialAd();

    public DiySaveEnterInterstitialAd() {
        super("diy_save_enter_i");
    }

}

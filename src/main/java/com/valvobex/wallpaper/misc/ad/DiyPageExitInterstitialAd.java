package com.valvobex.wallpaper.misc.ad;

/**
 * Interstitial placement keyed "diy_page_exit_i"; everything else comes from SubscriptionGatedAd.
 */
public final class DiyPageExitInterstitialAd extends SubscriptionGatedAd {
    public static final DiyPageExitInterstitialAd INSTANCE = new DiyPageExitInterstitialAd();

    public DiyPageExitInterstitialAd() {
        super("diy_page_exit_i");
    }

}

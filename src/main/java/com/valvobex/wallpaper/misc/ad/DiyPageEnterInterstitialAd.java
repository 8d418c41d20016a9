package com.valvobex.wallpaper.misc.ad;

/**
 * Interstitial placement keyed "diy_page_enter_i"; everything else comes from SubscriptionGatedAd.
 */
public final class DiyPageEnterInterstitialAd extends SubscriptionGatedAd {
    public static final DiyPageEnterInterstitialAd INSTANCE = new DiyPageEnterInterstitialAd();

    public DiyPageEnterInterstitialAd() {
        super("diy_page_enter_i");
    }

}

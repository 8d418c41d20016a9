package com.valvobex.wallpaper.misc.ad;

/**
 * Interstitial placement keyed "diy_preview_enter_i"; everything else comes from
 * SubscriptionGatedAd.
 */
public final class DiyPreviewEnterInterstitialAd extends SubscriptionGatedAd {
    public static final DiyPreviewEnterInterstitialAd INSTANCE = new DiyPreviewEnterInterstitialAd();

    public DiyPreviewEnterInterstitialAd() {
        super("diy_preview_enter_i");
    }

}

package com.valvobex.wallpaper.misc.ad;

public final class CoinsCenterNativeAd extends BaseNativeAd {
    public static final CoinsCenterNativeAd INSTANCE = new CoinsCenterNativeAd();

    @Override
    public final void requestAd() {
        p4.AdManager adManager = p4.AdManager.INSTANCE;
        // Skips loading while this placement already holds an ad, so repeated calls do not stack
        // requests.
        if (!p4.AdManager.hasAd(this.placement)) {
            p4.AdManager.load(this.placement, BannerNativeAdTemplate.INSTANCE);
        }
    }

    public CoinsCenterNativeAd() {
        super("coins_center_native");
    }
}

package com.valvobex.wallpaper.misc.ad;

/**
 * Placement main_bottom_native_banner. Both numbers go unchanged to AdPlacementType.
 */
public final class MainBottomNativeBannerAd extends AdPlacementType {
    public static final MainBottomNativeBannerAd INSTANCE = new MainBottomNativeBannerAd();

    public MainBottomNativeBannerAd() {
        super("main_bottom_native_banner", 8, 0);
    }
}

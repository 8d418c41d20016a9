package com.valvobex.wallpaper.misc.ad;

/**
 * Placement theme_detail_native. Both numbers go unchanged to AdPlacementType.
 */
public final class ThemeDetailNativeAd extends AdPlacementType {
    public static final ThemeDetailNativeAd INSTANCE = new ThemeDetailNativeAd();

    public ThemeDetailNativeAd() {
        super("theme_detail_native", 0, 0);
    }
}

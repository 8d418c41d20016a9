package com.valvobex.wallpaper.misc.ad;

/**
 * Placement spin_page_native. Both numbers go unchanged to AdPlacementType.
 */
public final class SpinPageNativeAd extends AdPlacementType {
    public static final SpinPageNativeAd INSTANCE = new SpinPageNativeAd();

    public SpinPageNativeAd() {
        super("spin_page_native", 8, 0);
    }
}

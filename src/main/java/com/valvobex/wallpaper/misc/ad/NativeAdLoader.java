package com.valvobex.wallpaper.misc.ad;

/**
 * Placement success_native. Both numbers go unchanged to AdPlacementType.
 */
public final class NativeAdLoader extends AdPlacementType {
    public static final NativeAdLoader INSTANCE = new NativeAdLoader();

    public NativeAdLoader() {
        super("success_native", 5, 0);
    }
}

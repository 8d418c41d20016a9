package com.valvobex.wallpaper.misc.ad;

/**
 * Placement set_as_native. Both numbers are passed unchanged to AdPlacementType.
 */
public final class NativeAdManager extends AdPlacementType {
    public static final NativeAdManager INSTANCE = new NativeAdManager();

    public NativeAdManager() {
        super("set_as_native", 3, 0);
    }
}

package com.valvobex.wallpaper.misc.ad;

/**
 * Placement diy_bottom_native_banner. Both numbers go unchanged to AdPlacementType.
 */
public final class AdManager3 extends AdPlacementType {
    public static final AdManager3 INSTANCE = new AdManager3();

    public AdManager3() {
        super("diy_bottom_native_banner", 8, 0);
    }
}

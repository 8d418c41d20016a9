package com.valvobex.wallpaper.misc.ad;

/**
 * Placement "detail_bottom_native_banner"; both numbers go to AdPlacementType unchanged.
 */
public final class AdHelper extends AdPlacementType {
    public static final AdHelper INSTANCE = new AdHelper();

    public AdHelper() {
        super("detail_bottom_native_banner", 6, 0);
    }

}

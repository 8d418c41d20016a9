package com.valvobex.wallpaper.misc.ad;

/**
 * Placement "preview_native"; both numbers go to AdPlacementType unchanged.
 */
public final class AdManager4 extends AdPlacementType {
    public static final AdManager4 INSTANCE = new AdManager4();

    public AdManager4() {
        super("preview_native", 2, 0);
    }
}

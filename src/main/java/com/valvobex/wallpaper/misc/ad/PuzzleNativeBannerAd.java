package com.valvobex.wallpaper.misc.ad;

/**
 * Placement "puzzle_native_banner"; both numbers go to AdPlacementType unchanged.
 */
public final class PuzzleNativeBannerAd extends AdPlacementType {
    public static final PuzzleNativeBannerAd INSTANCE = new PuzzleNativeBannerAd();

    public PuzzleNativeBannerAd() {
        super("puzzle_native_banner", 8, 0);
    }

}

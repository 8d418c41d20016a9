package com.valvobex.wallpaper.misc.ad;

/**
 * Placement unlock_coin_not_enough_native. Both numbers go unchanged to AdPlacementType.
 */
public final class UnlockCoinNotEnoughNativeAd extends AdPlacementType {
    public static final UnlockCoinNotEnoughNativeAd INSTANCE = new UnlockCoinNotEnoughNativeAd();

    public UnlockCoinNotEnoughNativeAd() {
        super("unlock_coin_not_enough_native", 5, 0);
    }
}

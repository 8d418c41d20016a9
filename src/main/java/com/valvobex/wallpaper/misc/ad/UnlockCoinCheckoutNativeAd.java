package com.valvobex.wallpaper.misc.ad;

/**
 * Placement unlock_coin_checkout_native. Both numbers go unchanged to AdPlacementType.
 */
public final class UnlockCoinCheckoutNativeAd extends AdPlacementType {
    public static final UnlockCoinCheckoutNativeAd INSTANCE = new UnlockCoinCheckoutNativeAd();

    public UnlockCoinCheckoutNativeAd() {
        super("unlock_coin_checkout_native", 7, 0);
    }
}

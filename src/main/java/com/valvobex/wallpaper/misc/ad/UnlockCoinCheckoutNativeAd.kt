package com.valvobex.wallpaper.misc.ad

/**
 * Placement unlock_coin_checkout_native. Both numbers go unchanged to AdPlacementType.
 */
object UnlockCoinCheckoutNativeAd : AdPlacementType("unlock_coin_checkout_native", 7, 0)

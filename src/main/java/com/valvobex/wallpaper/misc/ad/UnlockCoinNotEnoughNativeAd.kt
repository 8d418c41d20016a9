package com.valvobex.wallpaper.misc.ad

/**
 * Placement unlock_coin_not_enough_native. Both numbers go unchanged to AdPlacementType.
 */
object UnlockCoinNotEnoughNativeAd : AdPlacementType("unlock_coin_not_enough_native", 5, 0)

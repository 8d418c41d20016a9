package com.valvobex.wallpaper.misc.ad

/**
 * Placement continuous_coins_reward. Keeps the base class isEnabled, so it is not forced off.
 */
object AdPlacement2 : SubscriptionGatedAd("continuous_coins_reward")

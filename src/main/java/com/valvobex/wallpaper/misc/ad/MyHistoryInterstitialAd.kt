package com.valvobex.wallpaper.misc.ad

/**
 * Placement my_history_i. Keeps the base class isEnabled, so it is not forced off.
 */
object MyHistoryInterstitialAd : SubscriptionGatedAd("my_history_i")

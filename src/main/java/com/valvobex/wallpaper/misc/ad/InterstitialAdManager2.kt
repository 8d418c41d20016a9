package com.valvobex.wallpaper.misc.ad

/**
 * Placement unlock_success_enter_i. Keeps the base class isEnabled.
 */
object InterstitialAdManager2 : SubscriptionGatedAd("unlock_success_enter_i")

package com.valvobex.wallpaper.misc.ad

/**
 * Placement set_success_enter_i. Keeps the base class isEnabled.
 */
object AppOpenAdManager : SubscriptionGatedAd("set_success_enter_i")

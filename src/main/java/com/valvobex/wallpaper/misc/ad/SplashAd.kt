package com.valvobex.wallpaper.misc.ad

/**
 * Placement splash. Keeps the base class isEnabled, so it is not forced off.
 */
object SplashAd : SubscriptionGatedAd("splash")

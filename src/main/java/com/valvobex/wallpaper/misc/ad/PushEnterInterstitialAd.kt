package com.valvobex.wallpaper.misc.ad

/**
 * Interstitial placement keyed "push_enter_i"; everything else comes from SubscriptionGatedAd.
 */
object PushEnterInterstitialAd : SubscriptionGatedAd("push_enter_i")

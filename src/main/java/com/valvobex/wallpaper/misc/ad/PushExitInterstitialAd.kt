package com.valvobex.wallpaper.misc.ad

/**
 * Interstitial placement keyed "push_exit_i"; everything else comes from SubscriptionGatedAd.
 */
object PushExitInterstitialAd : SubscriptionGatedAd("push_exit_i")

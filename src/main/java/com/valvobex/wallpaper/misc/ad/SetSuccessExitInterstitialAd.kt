package com.valvobex.wallpaper.misc.ad

/**
 * Interstitial placement keyed "set_success_exit_i"; everything else comes from
 * SubscriptionGatedAd.
 */
object SetSuccessExitInterstitialAd : SubscriptionGatedAd("set_success_exit_i")

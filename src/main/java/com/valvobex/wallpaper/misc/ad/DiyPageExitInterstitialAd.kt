package com.valvobex.wallpaper.misc.ad

/**
 * Interstitial placement keyed "diy_page_exit_i"; everything else comes from SubscriptionGatedAd.
 */
object DiyPageExitInterstitialAd : SubscriptionGatedAd("diy_page_exit_i")

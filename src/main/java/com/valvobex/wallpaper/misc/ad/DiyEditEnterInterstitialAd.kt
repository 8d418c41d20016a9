package com.valvobex.wallpaper.misc.ad

/**
 * Interstitial placement keyed "diy_edit_enter_i"; everything else comes from SubscriptionGatedAd.
 */
object DiyEditEnterInterstitialAd : SubscriptionGatedAd("diy_edit_enter_i")

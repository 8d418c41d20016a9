package com.valvobex.wallpaper.misc.ad

/**
 * Interstitial placement keyed "diy_save_enter_i"; everything else comes from SubscriptionGatedAd.
 */
object DiySaveEnterInterstitialAd : SubscriptionGatedAd("diy_save_enter_i")

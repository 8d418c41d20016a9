package com.valvobex.wallpaper.misc.ad

/**
 * Interstitial placement keyed "diy_page_enter_i"; everything else comes from SubscriptionGatedAd.
 */
object DiyPageEnterInterstitialAd : SubscriptionGatedAd("diy_page_enter_i")

package com.valvobex.wallpaper.misc.ad

/**
 * Interstitial placement keyed "diy_preview_enter_i"; everything else comes from
 * SubscriptionGatedAd.
 */
object DiyPreviewEnterInterstitialAd : SubscriptionGatedAd("diy_preview_enter_i")

package com.valvobex.wallpaper.misc.ad

/**
 * Placement unlock_success_apply_i. Keeps the base class isEnabled.
 */
object UnlockSuccessApplyInterstitialAd : SubscriptionGatedAd("unlock_success_apply_i")

package com.valvobex.wallpaper.misc.ad

/**
 * Placement unlock_success_exit_i. Keeps the base class isEnabled.
 */
object UnlockSuccessExitInterstitialAd : SubscriptionGatedAd("unlock_success_exit_i")

package com.valvobex.wallpaper.misc.ad

/**
 * Interstitial placement keyed "puzzle_exit_i"; everything else comes from SubscriptionGatedAd.
 */
object PuzzleExitInterstitialAd : SubscriptionGatedAd("puzzle_exit_i")

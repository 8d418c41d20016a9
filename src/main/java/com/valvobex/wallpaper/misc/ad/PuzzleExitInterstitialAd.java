package com.valvobex.wallpaper.misc.ad;

/**
 * Interstitial placement keyed "puzzle_exit_i"; everything else comes from SubscriptionGatedAd.
 */
public final class PuzzleExitInterstitialAd extends SubscriptionGatedAd {
    public static final PuzzleExitInterstitialAd INSTANCE = new PuzzleExitInterstitialAd();

    public PuzzleExitInterstitialAd() {
        super("puzzle_exit_i");
    }
}

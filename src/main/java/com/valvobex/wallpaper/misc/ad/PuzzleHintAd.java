package com.valvobex.wallpaper.misc.ad;

public final class PuzzleHintAd extends SubscriptionGatedAd {
    public static final PuzzleHintAd INSTANCE = new PuzzleHintAd();

    public PuzzleHintAd() {
        super("puzzle_hint");
    }

    /**
     * Overrides the inherited check so this placement always reports disabled.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }
}

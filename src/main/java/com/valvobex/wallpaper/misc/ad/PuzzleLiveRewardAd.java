package com.valvobex.wallpaper.misc.ad;

public final class PuzzleLiveRewardAd extends SubscriptionGatedAd {
    public static final PuzzleLiveRewardAd INSTANCE = new PuzzleLiveRewardAd();

    /**
     * Always false, so this placement stays disabled whatever the base class decides.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    public PuzzleLiveRewardAd() {
        super("puzzle_live");
    }
}

package com.valvobex.wallpaper.misc.ad;

public final class PuzzleMoreRewardAd extends SubscriptionGatedAd {
    public static final PuzzleMoreRewardAd INSTANCE = new PuzzleMoreRewardAd();

    /**
     * Always false, so this placement stays disabled whatever the base class decides.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    public PuzzleMoreRewardAd() {
        super("puzzle_more_reward");
    }
}

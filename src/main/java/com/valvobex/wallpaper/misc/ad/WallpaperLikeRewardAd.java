package com.valvobex.wallpaper.misc.ad;

/**
 * Keeps the base class isEnabled, unlike the sibling reward placements that force it to false.
 */
public final class WallpaperLikeRewardAd extends SubscriptionGatedAd {
    public static final WallpaperLikeRewardAd INSTANCE = new WallpaperLikeRewardAd();

    public WallpaperLikeRewardAd() {
        super("wallpaper_like_reward");
    }
}

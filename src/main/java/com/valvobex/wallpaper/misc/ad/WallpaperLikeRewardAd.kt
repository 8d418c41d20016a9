package com.valvobex.wallpaper.misc.ad

/**
 * Keeps the base class isEnabled, unlike the sibling reward placements that force it to false.
 */
object WallpaperLikeRewardAd : SubscriptionGatedAd("wallpaper_like_reward")

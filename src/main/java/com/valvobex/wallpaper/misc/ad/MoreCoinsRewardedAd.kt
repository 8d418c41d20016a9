/*
 * Fullscreen ad object bound to oid "more_ad_coins_reward", using the default show rules.
 */
package com.valvobex.wallpaper.misc.ad

object MoreCoinsRewardedAd : FullscreenAd("more_ad_coins_reward")

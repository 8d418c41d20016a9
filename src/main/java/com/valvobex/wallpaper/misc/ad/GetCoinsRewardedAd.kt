/*
 * Fullscreen ad object bound to oid "ad_coins_reward", using the default show rules.
 */
package com.valvobex.wallpaper.misc.ad

object GetCoinsRewardedAd : FullscreenAd("ad_coins_reward")

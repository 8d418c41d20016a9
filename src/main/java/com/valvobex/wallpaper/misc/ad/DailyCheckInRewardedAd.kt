/*
 * Fullscreen ad object bound to oid "daily_coins_reward", using the default show rules.
 */
package com.valvobex.wallpaper.misc.ad

object DailyCheckInRewardedAd : FullscreenAd("daily_coins_reward")

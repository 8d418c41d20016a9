/*
 * Declares reward placement daily_coins_reward and keeps it switched off through its isEnabled
 * override.
 */
package com.valvobex.wallpaper.misc.ad

object DailyCoinsRewardAd : SubscriptionGatedAd("daily_coins_reward") {
    /**
     * Always false, so this placement stays disabled whatever the base class decides.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}

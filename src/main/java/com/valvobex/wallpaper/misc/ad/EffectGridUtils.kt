/*
 * Declares placement ad_coins_reward and keeps it switched off through an isEnabled override.
 */
package com.valvobex.wallpaper.misc.ad

object EffectGridUtils : SubscriptionGatedAd("ad_coins_reward") {
    /**
     * Overrides the inherited check so "ad_coins_reward" always reports disabled.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}

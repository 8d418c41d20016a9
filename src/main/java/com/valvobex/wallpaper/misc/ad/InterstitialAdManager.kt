/*
 * Declares placement gift_wallpaper_unlock and keeps it switched off through its isEnabled
 * override.
 */
package com.valvobex.wallpaper.misc.ad

object InterstitialAdManager : SubscriptionGatedAd("gift_wallpaper_unlock") {
    /**
     * Always false, so this placement stays disabled whatever the base class decides.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}

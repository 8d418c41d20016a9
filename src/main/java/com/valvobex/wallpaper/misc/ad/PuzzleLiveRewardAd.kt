/*
 * Declares reward placement puzzle_live and keeps it switched off through its isEnabled override.
 */
package com.valvobex.wallpaper.misc.ad

object PuzzleLiveRewardAd : SubscriptionGatedAd("puzzle_live") {
    /**
     * Always false, so this placement stays disabled whatever the base class decides.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}

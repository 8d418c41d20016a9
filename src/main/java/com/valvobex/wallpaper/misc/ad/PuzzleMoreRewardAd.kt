/*
 * Declares reward placement puzzle_more_reward and keeps it switched off through its isEnabled
 * override.
 */
package com.valvobex.wallpaper.misc.ad

object PuzzleMoreRewardAd : SubscriptionGatedAd("puzzle_more_reward") {
    /**
     * Always false, so this placement stays disabled whatever the base class decides.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}

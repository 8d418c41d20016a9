/*
 * Declares placement puzzle_hint and keeps it switched off through an isEnabled override.
 */
package com.valvobex.wallpaper.misc.ad

object PuzzleHintAd : SubscriptionGatedAd("puzzle_hint") {
    /**
     * Overrides the inherited check so this placement always reports disabled.
     */
    override fun isEnabled(): Boolean {
        return false
    }
}

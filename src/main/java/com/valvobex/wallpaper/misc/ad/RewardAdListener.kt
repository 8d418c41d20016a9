/*
 * Records whether the ad currently shown has granted its reward: the flag is reset when an ad
 * shows and set by the reward callback.
 */
package com.valvobex.wallpaper.misc.ad

import androidx.annotation.CallSuper
import app.ad.AdCallback2

open class RewardAdListener : AdCallback2() {

    private var _rewardEarned = false

    val rewardEarned: Boolean
        get() = _rewardEarned
    /**
     * Reads the same flag as rewardEarned.
     */
    val rewarded: Boolean
        get() = _rewardEarned

    /**
     * Subclasses must call super, or the flag keeps the previous ad's value.
     */
    @CallSuper
    override fun onAdShowed(oid: String) {
        _rewardEarned = false
    }

    @CallSuper
    override fun onRewardEarned(oid: String) {
        _rewardEarned = true
    }
}

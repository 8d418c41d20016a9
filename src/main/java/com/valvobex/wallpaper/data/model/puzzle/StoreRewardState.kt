/*
 * Bundles store type, position, a reward flag and an amount.
 */
package com.valvobex.wallpaper.data.model.puzzle

data class StoreRewardState(val storeType: Int, val position: Int, val reward: Boolean, val amount: Int)

/*
 * Maps a possibly null Task to true only when the task is valid and GetCoinsRewardedAd.hasOid()
 * also returns true.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function

import com.valvobex.wallpaper.data.model.coin.Task
import com.valvobex.wallpaper.misc.ad.GetCoinsRewardedAd

class CoinsRewardTaskValidFunction : Function<Task?, Boolean> {

    override fun apply(input: Task?): Boolean {
        // A null task yields false, and hasOid() is skipped whenever the task is not valid.
        return input?.valid == true && GetCoinsRewardedAd.hasOid()
    }
}

/*
 * Maps a possibly null Task to true only when the task is valid and
 * DailyCheckInRewardedAd.hasOid() also returns true.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.arch.core.util.Function

import com.valvobex.wallpaper.data.model.coin.Task
import com.valvobex.wallpaper.misc.ad.DailyCheckInRewardedAd

class DailyCheckInTaskValidFunction : Function<Task?, Boolean> {

    override fun apply(input: Task?): Boolean {
        // A null task yields false, and hasOid() is skipped whenever the task is not valid.
        return input?.valid == true && DailyCheckInRewardedAd.hasOid()
    }
}

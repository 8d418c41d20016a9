/*
 * Reports whether an epoch-millisecond timestamp falls on the current day in the device's default
 * time zone.
 */
package com.valvobex.wallpaper.ui.coins

import android.text.format.DateUtils

import androidx.arch.core.util.Function

class DailyCheckInIsTodayFunction : Function<Long, Boolean> {

    override fun apply(input: Long): Boolean {
        return DateUtils.isToday(input)
    }
}

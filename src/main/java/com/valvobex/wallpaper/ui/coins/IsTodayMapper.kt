/*
 * Maps an epoch-millisecond timestamp to whether it falls within today, judged in the device's
 * local time zone.
 */
package com.valvobex.wallpaper.ui.coins

import android.text.format.DateUtils
import androidx.arch.core.util.Function

class IsTodayMapper : Function<Number, Boolean> {
    override fun apply(input: Number): Boolean {
        return DateUtils.isToday(input.toLong())
    }
}

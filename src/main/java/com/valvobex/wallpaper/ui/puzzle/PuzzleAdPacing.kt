package com.valvobex.wallpaper.ui.puzzle

import com.valvobex.util.PreferenceHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The label the puzzle's native banner is counted under. */
const val AD_LABEL_PUZZLE_NATIVE_BANNER = "puzzle_native_banner"

/** Today's shows and clicks of an ad label, kept in the preferences under the day's date. */
object SpExt {
    private fun key(kind: String, label: String) =
        "ad_${kind}_${label}_" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    fun todayShowCount(label: String) = PreferenceHelper.getInt(key("show", label))

    fun todayClickedCount(label: String) = PreferenceHelper.getInt(key("click", label))

    fun addTodayShow(label: String) = PreferenceHelper.putInt(todayShowCount(label) + 1, key("show", label))
}

/** The frequency cap of an ad label: no cap is configured, so showing is never limited. */
object AdFreqLimiter {
    fun onShowFreqLimited(label: String) = false
}

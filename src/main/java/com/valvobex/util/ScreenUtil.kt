/*
 * Gives screen sizes and converts dp to pixels from display metrics. Width is read once, when the
 * object loads. Height and the width-to-height ratio are computed on first request and cached in
 * public fields, where 0 means not yet computed.
 */
package com.valvobex.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.WindowManager

object ScreenUtil {
    @JvmField
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    @JvmField
    var screenHeight: Int = 0

    @JvmField
    var screenRatio: Float = 0f

    @JvmStatic
    fun getScreenWidth(): Int = screenWidth

    @JvmStatic
    fun dpToPx(dp: Int): Float {
        val density = Resources.getSystem().displayMetrics.density
        // For example, 16 dp at density 2.75 gives 44.0 px.
        return dp * density
    }

    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        if (screenHeight == 0) {
            val windowManager =
                context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // From API level 30 the height comes from the current window bounds; older versions
            // use the display's real size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                screenHeight = windowManager.currentWindowMetrics.bounds.height()
            } else {
                val display = windowManager.defaultDisplay
                val p = Point()
                @Suppress("DEPRECATION")
                display.getRealSize(p)
                screenHeight = p.y
            }
        }
        return screenHeight
    }

    @JvmStatic
    fun getScreenRatio(context: Context): Float {
        if (screenRatio == 0f) {
            // For example, a width of 1080 over a height of 2400 gives 0.45.
            screenRatio = screenWidth.toFloat() / getScreenHeight(context)
        }
        return screenRatio
    }
}

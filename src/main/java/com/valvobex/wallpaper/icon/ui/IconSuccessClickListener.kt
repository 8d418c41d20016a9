/*
 * Finishes IconSuccessActivity on click, and only click type 0 first logs the w_theme_done click
 * event.
 */
package com.valvobex.wallpaper.icon.ui

import android.view.View
import analytics.Analytics

class IconSuccessClickListener(val activity: IconSuccessActivity, val clickType: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                Analytics.logEvent("w_theme_done", "click")
                activity.finish()
            }
            else -> {
                activity.finish()
            }
        }
    }
}

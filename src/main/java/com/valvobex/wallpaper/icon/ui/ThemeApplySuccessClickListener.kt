/*
 * Finishes ThemeApplySuccessAct on click: type 0 finishes silently, while every other type first
 * logs the w_theme_done click event.
 */
package com.valvobex.wallpaper.icon.ui

import android.view.View
import analytics.Analytics

class ThemeApplySuccessClickListener(val activity: ThemeApplySuccessAct, val clickType: Int): View.OnClickListener {

    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                activity.finish()
            }
            else -> {
                Analytics.logEvent("w_theme_done", "click")
                activity.finish()
            }
        }
    }
}

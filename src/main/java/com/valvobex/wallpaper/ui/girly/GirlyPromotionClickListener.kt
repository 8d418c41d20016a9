package com.valvobex.wallpaper.ui.girly

import analytics.Analytics
import android.view.View
import com.valvobex.wallpaper.misc.report.AnalyticsLogger

/**
 * A tap on the girly tab opens the store page of the girly wallpapers app; the button and the
 * picture are told apart in the page address and in the event.
 */
class GirlyPromotionClickListener(private val fragment: GirlyPromotionFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val isButton = v == fragment.binding.promotionCta
        Analytics.openStoreListing(
            v.context.applicationContext,
            "com.girly.cute.kawaii.wallpapers.backgrounds.uhd4k.valvobex",
            if (isButton) "utm_source%3Dwallpaper%26utm_medium%3DAnimeWallpaper_tab_button"
            else "utm_source%3Dwallpaper%26utm_medium%3DAnimeWallpaper_tab_pic"
        )
        AnalyticsLogger.logEvent(null, "girly", if (isButton) "button_click" else "pic_click")
    }
}

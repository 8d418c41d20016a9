package com.valvobex.wallpaper.misc.report

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.valvobex.jbox2d.gl.NetworkUtils

object AnalyticsLogger {
    /**
     * Created when this object is first used, so the app context must be available by then.
     */
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(NetworkUtils.appContext())

    /**
     * The event name is layout and item joined by an underscore, e.g. "home" and "click" give
     * "home_click".
     */
    @JvmStatic
    fun logEvent(bundle: Bundle?, layout: String, item: String) {
        analytics.logEvent(
            "${layout}_${item}",
            bundle
        )
    }

    fun log(bundle: Bundle?, layout: String, item: String) = logEvent(bundle, layout, item)

    fun report(bundle: Bundle?, layout: String, item: String) = logEvent(bundle, layout, item)
}

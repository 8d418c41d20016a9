package com.android.billingclient.api

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valvobex.wallpaper.misc.report.AnalyticsLogger

/** App helpers that the shrunk build merged under this name; not part of Play Billing. */
object c_2 {
    @JvmStatic
    fun J(bundle: Bundle?, layout: String, item: String) = AnalyticsLogger.logEvent(bundle, layout, item)

    /** Goes to the home screen, where the newly set wallpaper shows. */
    @JvmStatic
    fun N(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

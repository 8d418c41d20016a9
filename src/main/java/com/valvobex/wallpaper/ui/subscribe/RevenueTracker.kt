/*
 * Reduces revenue tracking to one debug log line with the amount, currency and the purchase's
 * SKUs; DebugLog forwards to android.util.Log under the caller's tag.
 */
package com.valvobex.wallpaper.ui.subscribe

import com.android.billingclient.api.Purchase

/**
 * Hands a subscription's revenue on to attribution; with no attribution service here it is only
 * written to the debug log.
 */
object RevenueTracker {
    fun trackRevenue(currency: String, amount: Double, purchase: Purchase) {
        DebugLog.d("RevenueTracker", "revenue $amount $currency for ${purchase.skus}")
    }
}

/** The subscribe screen's debug log. */
object DebugLog {
    fun d(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    fun e(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }
}

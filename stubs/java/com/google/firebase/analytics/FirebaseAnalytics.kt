// Stand-in for Firebase Analytics (no analytics service here): it only writes each event to the log.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

/**
 * Offers only logEvent; Google's class also sets a user id, user properties and collection.
 */
class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "event $name ${params ?: ""}")
    }

    object Param {
        const val AD_PLATFORM = "ad_platform"
        const val AD_SOURCE = "ad_source"
        const val AD_FORMAT = "ad_format"
        const val AD_UNIT_NAME = "ad_unit_name"
        const val CURRENCY = "currency"
        const val VALUE = "value"
    }

    object Event {
        const val AD_IMPRESSION = "ad_impression"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

/*
 * Shared AdInternal base whose requests report the size as "unknown" and whose size check accepts
 * any string.
 */
package com.vungle.ads

import android.content.Context
import com.vungle.ads.internal.AdInternal

abstract class BaseAdInternal internal constructor(context: Context) : AdInternal(context) {

    override fun getAdSizeForAdRequest(): String {
        return "unknown"
    }

    override fun isValidAdSize(adSize: String): Boolean {
        return true
    }
}

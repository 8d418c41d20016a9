/*
 * Holds the application, coroutine scope and public key that the providers read through
 * Billing.config; these lateinit fields must be assigned before any provider runs.
 */
package com.xm.play.billing

import android.app.Application
import kotlinx.coroutines.CoroutineScope

class BillingConfig {
    internal var isDebug = false
    lateinit var publicKey: String
    lateinit var application: Application
    lateinit var defaultScope: CoroutineScope
    /**
     * Reads every lateinit field, so it throws UninitializedPropertyAccessException until all are
     * set.
     */
    override fun toString(): String {
        return "BillingConfig(isDebug=$isDebug, publicKey='$publicKey', application=$application, defaultScope=$defaultScope)"
    }

    // Any two configs compare equal; none of the fields take part.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BillingConfig
    }

    /**
     * A constant hash stays consistent with equals treating all instances as equal.
     */
    override fun hashCode(): Int = 0

}

/*
 * Holds global billing state: one config object, plus lazily built data source and repository.
 */
package com.xm.play.billing

import androidx.annotation.StringDef

/**
 * The billing library's entry point: [config] is set by the application, the data source and the
 * repository are made from it on first use.
 */
object Billing {
    val config = BillingConfig()

    /**
     * lazy's default mode is synchronized, so the provider runs once even with concurrent first
     * access.
     */
    internal val billingDataSource: BillingDataSource by lazy(BillingDataSourceProvider)

    internal val repository: BillingRepository by lazy(BillingRepositoryProvider)
}

internal val billingRepository: BillingRepository get() = Billing.repository

/**
 * Read on each access, so it follows later changes to config.
 */
internal val DEBUG: Boolean get() = Billing.config.isDebug

@StringDef(BillingSkuType.INAPP, BillingSkuType.SUBS)
@Retention(AnnotationRetention.SOURCE)
annotation class BillingSkuType {
    companion object {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }
}

/*
 * Builds a new BillingDataSource on each call from the Billing.config values, so that config must
 * be filled first.
 */
package com.xm.play.billing

internal object BillingDataSourceProvider : () -> BillingDataSource {
    override fun invoke(): BillingDataSource {
        return BillingDataSource(
            Billing.config.application,
            Billing.config.defaultScope,
            Billing.config.publicKey
        )
    }
}

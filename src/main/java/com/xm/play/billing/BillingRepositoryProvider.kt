/*
 * Builds a repository over Billing.billingDataSource and the config's default scope each time it
 * is invoked.
 */
package com.xm.play.billing

internal object BillingRepositoryProvider : () -> BillingRepository {
    override fun invoke(): BillingRepository {
        val billingDataSource = Billing.billingDataSource
        return BillingRepository(
            billingDataSource,
            Billing.config.defaultScope
        )
    }
}

/*
 * Merges store prices into the subscription list. Each subscription matched by SKU takes its
 * details' display price and is reported as loaded. Each unmatched subscription is reported as not
 * loaded and dropped. The result replaces the published config.
 */
package com.valvobex.wallpaper.ui.subscribe

import analytics.Analytics
import com.android.billingclient.api.SkuDetails

internal suspend fun SubscriptionViewModel.updatePrices(
    it: List<Subs>,
    skuDetails: List<SkuDetails>
) {
    // With no details, the config set earlier stays as it is and nothing is reported.
    if (skuDetails.isNotEmpty()) {
        // Only subscriptions with loaded details are kept, with their store price
        val subsList = it.mapNotNull { item ->
            val details = skuDetails.find {
                it.sku == item.sku
            }

            if (details != null) {
                val price = details.price
                Analytics.reportSkuPriceLoaded(item.sku, true)
                item.copy(price = price)
            } else {
                Analytics.reportSkuPriceLoaded(item.sku, false)
                null
            }
        }
        mutableSubsConfig.value = subsList
    }
}

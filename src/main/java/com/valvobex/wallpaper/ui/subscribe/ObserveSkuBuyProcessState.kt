/*
 * Handles each stage of a purchase flow. Start, success, failure and cancel are each logged to
 * analytics, and the last three also post a user message. On success it sets the collecting flag.
 * If a SKU was selected and both its details and a purchase containing it are found, it also
 * reports revenue. A missing detail or purchase returns early, and no revenue is sent.
 */
package com.valvobex.wallpaper.ui.subscribe

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.xm.play.billing.SkuBuyProcess

internal suspend fun SubscriptionViewModel.observeSkuBuyProcessState(it: SkuBuyProcess) {
    when (it) {
        SkuBuyProcess.SKU_BUY_START -> {
            AnalyticsLogger.logEvent(analyticsParams, "buy_subs", "start")
        }

        SkuBuyProcess.SKU_BUY_SUCCESS -> {
            mutableMessage.value = ObjectHolder(R.string.subscribe_success)
            SubscribeManager.isCollecting = true
            AnalyticsLogger.logEvent(analyticsParams, "buy_subs", "success")
            if (selectedSku.isNotEmpty()) {
                // Success was already logged, so an early return here only skips revenue
                // reporting.
                val details = billingRepository.getSkuDetails(selectedSku)
                    ?.value ?: return
                val purchase = billingRepository.getPurchases()
                    .find { selectedSku in it.skus }
                    ?: return

                try {
                    // Converts micros to whole currency units, for example 4990000 micros gives
                    // 4.99.
                    val amount = details.priceAmountMicros / 1000.0 / 1000.0
                    val currency = details.priceCurrencyCode
                    RevenueTracker.trackRevenue(currency, amount, purchase)
                    DebugLog.d("SingularReporter", "Singular revenue event sent: currency $currency, price $amount purchase $purchase")
                } catch (e: Exception) {
                    DebugLog.e("SingularReporter", "Singular send revenue event failed: ${e.message ?: e.javaClass.simpleName}")
                }
            }
        }

        SkuBuyProcess.SKU_BUY_FAIL -> {
            mutableMessage.value = ObjectHolder(R.string.subscribe_fail)
            AnalyticsLogger.logEvent(analyticsParams, "buy_subs", "failed")
        }

        SkuBuyProcess.SKU_BUY_CANCEL -> {
            // Cancel reuses the failure message but logs its own analytics event.
            mutableMessage.value = ObjectHolder(R.string.subscribe_fail)
            AnalyticsLogger.logEvent(analyticsParams, "buy_subs", "cancel")
        }

        else -> {}
    }
}

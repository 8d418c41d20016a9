/*
 * Loads the remote subscription config and connects billing flows to the view model. Active
 * subscriptions are published at once. Their SKU details then drive price updates, and the states
 * of all listed SKUs drive the purchased flag. Nothing happens when the config or its subs list is
 * null.
 */
package com.valvobex.wallpaper.ui.subscribe

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun SubscriptionViewModel.fetchSubsConfig() {
    wallpapersRepository.getSubsConfig()?.subs?.let { subs ->
        val activeSubscriptions = subs.filter { it.isActive }
        mutableSubsConfig.value = activeSubscriptions
        billingRepository.setRemoteSkuLlist(subs.map { it.sku })

        // Re-emits whenever any active SKU's details change, passing only the entries that have
        // loaded.
        combine(activeSubscriptions.map {
            billingRepository.skuManager.getSkuDetails(it.sku)
        }) { detailsArray ->
            detailsArray.filterNonNullPrices()
        }.onEach {
            updatePrices(activeSubscriptions, it)
        }.launchIn(viewModelScope)

        // Uses every listed SKU, inactive ones included, so the flag is true when any of their
        // states is true.
        combine(subs.map {
            billingRepository.skuManager.getSkuState(it.sku)
        }) { states ->
            states.any { it }
        }.onEach {
            updateSubscriptionStatus(it)
        }.launchIn(viewModelScope)

    }
}

/*
 * Publishes the combined subscription-state flag to the buy-state holder.
 */
package com.valvobex.wallpaper.ui.subscribe

internal fun SubscriptionViewModel.updateSubscriptionStatus(any: Boolean) {
    mutableBuyState.value = any
}

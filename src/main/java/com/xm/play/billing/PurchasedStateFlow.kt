/*
 * Collector adapter that sends true downstream only for an acknowledged purchase, false for every
 * other SkuState.
 */
package com.xm.play.billing

import kotlinx.coroutines.flow.FlowCollector

internal class PurchasedStateFlow(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<SkuState> {

    override suspend fun emit(value: SkuState) =
        upstream.emit(value == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED)

}

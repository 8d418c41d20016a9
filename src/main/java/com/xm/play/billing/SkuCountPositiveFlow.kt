/*
 * Collector adapter turning each count into true when above zero, so zero or negative emits false.
 */
package com.xm.play.billing

import kotlinx.coroutines.flow.FlowCollector

internal class SkuCountPositiveFlow(
    private val upstream: FlowCollector<Boolean>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) = upstream.emit(value > 0)

}

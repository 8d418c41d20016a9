/*
 * SDK metric base: a fixed type, a value each subclass supplies, and optional metadata.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKMetric.SDKMetricType

abstract class BaseMetric(val metricType: SDKMetricType) {
    abstract val value: Long
    var meta: String? = null
}

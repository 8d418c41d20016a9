/*
 * Metric base holding two optional readings, both null until a caller assigns them.
 */
package com.vungle.ads

import com.vungle.ads.internal.protos.Sdk.SDKMetric.SDKMetricType

abstract class PairedValueMetric(metricType: SDKMetricType) :
    BaseMetric(metricType) {
    var valueFirst: Long? = null
    var valueSecond: Long? = null
}

/*
 * Groups an id, an AdConfig2, a priority and an AdEventSink for one ad request.
 */
package com.valvobex.ad.loader

import ads.AdConfig2
import adcallback.AdEventSink

class AdParam(val oid: String, val adId: AdConfig2, val priority: Int, val adListener: AdEventSink) {

    /**
     * Compares all fields by identity, except [priority].
     */
    override fun equals(other: Any?) = other is AdParam && oid === other.oid && adId === other.adId && priority == other.priority && adListener === other.adListener

    override fun hashCode(): Int {
        // Hash uses oid's value hash while equals uses identity, which stays consistent because
        // identity-equal fields always hash equally.
        var result = oid.hashCode()
        result = 31 * result + adId.hashCode()
        result = 31 * result + priority
        result = 31 * result + adListener.hashCode()
        return result
    }

    /**
     * priority and adListener are left out of the text.
     */
    override fun toString() = "AdParam(oid='$oid', adId=$adId)"
}

// Stand-in for Play Billing's product details, which only Google Play gives. The billing stand-in
// has no store, so nothing creates one here.
package com.android.billingclient.api

class SkuDetails(
    val sku: String,
    val price: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String
)

/*
 * Drops null entries from an array of SKU details, keeping their order.
 */
package com.valvobex.wallpaper.ui.subscribe

import com.android.billingclient.api.SkuDetails

internal fun Array<SkuDetails?>.filterNonNullPrices(): List<SkuDetails> {
    return filterNotNull()
}

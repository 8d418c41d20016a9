/*
 * Purchase states per sku; PurchasedStateFlow counts only the last one as bought.
 */
package com.xm.play.billing

internal enum class SkuState {

    SKU_STATE_UN_PURCHASED,

    SKU_STATE_PENDING,

    SKU_STATE_PURCHASED,

    SKU_STATE_PURCHASED_AND_ACKNOWLEDGED,
}

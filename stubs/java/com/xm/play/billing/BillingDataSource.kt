// Stand-in for the billing library's connection to Google Play Billing, which can't be had here.
// Nothing is ever bought: every sku stays un-purchased and a purchase flow ends cancelled. Only a
// test's own call to setPurchasedForTest marks a sku as bought.
package com.xm.play.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class BillingDataSource(
    private val application: Application,
    private val defaultScope: CoroutineScope,
    private val publicKey: String
) {
    internal val skuStateMap: MutableMap<String, MutableStateFlow<SkuState>> = HashMap()

    /** Product details come from the store: without one they stay null. */
    internal val skuDetailsMap: MutableMap<String, MutableStateFlow<SkuDetails?>> = HashMap()

    /** No purchase is ever made. */
    internal val purchases: List<Purchase> get() = emptyList()

    private val buyProcess = MutableSharedFlow<SkuBuyProcess>(extraBufferCapacity = 8)
    internal val skuBuyProcessState: SharedFlow<SkuBuyProcess> get() = buyProcess

    fun addSkus(skus: List<String>, @BillingSkuType skuType: String) {
        skus.forEach {
            skuStateMap.getOrPut(it) { MutableStateFlow(SkuState.SKU_STATE_UN_PURCHASED) }
            skuDetailsMap.getOrPut(it) { MutableStateFlow(null) }
        }
    }

    /** There is no store to pay in: the flow starts and is cancelled. */
    fun launchBillingFlow(activity: Activity, sku: String) {
        Log.i(TAG, "no store here: purchase of $sku cancelled")
        defaultScope.launch {
            buyProcess.emit(SkuBuyProcess.SKU_BUY_START)
            buyProcess.emit(SkuBuyProcess.SKU_BUY_CANCEL)
        }
    }

    fun onCreate() {}

    fun onResume() {}

    fun onStop() {}

    fun onDestroy() {}

    /** For tests only: the store reports [sku] as bought and acknowledged. */
    fun setPurchasedForTest(sku: String) {
        skuStateMap.getOrPut(sku) { MutableStateFlow(SkuState.SKU_STATE_UN_PURCHASED) }.value =
            SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    private companion object {
        const val TAG = "BillingDataSource"
    }
}

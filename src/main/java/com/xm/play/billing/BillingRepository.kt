/*
 * Wraps a BillingDataSource and exposes its sku registration, purchases, per-sku flows and
 * purchase launch to callers. Every sku registration goes through addSkus, while setSubsSkus and
 * setRemoteSkuLlist fix the type to subscription. As a lifecycle observer it forwards the owner's
 * create, resume, stop and destroy events to the data source methods of the same name.
 */
package com.xm.play.billing

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.app.Activity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

private const val TAG = "Billing/Repository"

internal class BillingRepository(
    private val billingDataSource: BillingDataSource,
    defaultScope: CoroutineScope
) : LifecycleEventObserver {

    val dataSource: BillingDataSource get() = billingDataSource

    fun addSkus(skus: List<String>, @BillingSkuType skuType: String) =
        billingDataSource.addSkus(skus, skuType)

    fun setSubsSkus(skus: List<String>) = addSkus(skus, BillingSkuType.SUBS)

    fun setRemoteSkuLlist(skus: List<String>) = setSubsSkus(skus)

    val skuManager = SkuManager()

    /** Per-sku flows: the store's details and whether the sku is bought and acknowledged. */
    inner class SkuManager {
        // getOrPut stores an empty flow for an unknown sku, so a collector starts from null and
        // later callers share the same map entry.
        fun getSkuDetails(sku: String): Flow<SkuDetails?> =
            billingDataSource.skuDetailsMap.getOrPut(sku) { MutableStateFlow(null) }

        // An unknown sku is first stored as SKU_STATE_UN_PURCHASED; PurchasedStateFlow then maps
        // each state, so PENDING or PURCHASED emits false and only PURCHASED_AND_ACKNOWLEDGED
        // emits true.
        fun getSkuState(sku: String): Flow<Boolean> = flow {
            billingDataSource.skuStateMap.getOrPut(sku) { MutableStateFlow(SkuState.SKU_STATE_UN_PURCHASED) }
                .collect(PurchasedStateFlow(this))
        }
    }

    /**
     * Unlike SkuManager.getSkuDetails this only reads the map, returning null for a sku never
     * registered and adding no entry.
     */
    fun getSkuDetails(sku: String): StateFlow<SkuDetails?>? = billingDataSource.skuDetailsMap[sku]

    fun getPurchases(): List<Purchase> = billingDataSource.purchases

    /**
     * The data source launches the purchase for that sku over [activity].
     */
    fun launchBillingFlow(
        activity: Activity,
        sku: String
    ) = billingDataSource.launchBillingFlow(activity, sku)

    /**
     * ON_START, ON_PAUSE and ON_ANY reach the else branch and have no effect.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (DEBUG) {
            Log.i(TAG, "onStateChanged: source = $source , event = $event")
        }
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                billingDataSource.onCreate()
            }
            Lifecycle.Event.ON_RESUME -> {
                billingDataSource.onResume()
            }
            Lifecycle.Event.ON_STOP -> {
                billingDataSource.onStop()
            }
            Lifecycle.Event.ON_DESTROY -> {
                billingDataSource.onDestroy()
            }
            else -> {}
        }
    }
}

package com.xm.play.billing

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.app.Activity
import kotlinx.coroutines.CoroutineScope

private const val TAG = "Billing/Repository"

internal class BillingRepository(
    private val billingDataSource: BillingDataSource,
    defaultScope: CoroutineScope
) : LifecycleEventObserver {

    val dataSource: BillingDataSource get() = billingDataSource

    fun addSkus(skus: List<String>, @BillingSkuType skuType: String) =
        billingDataSource.addSkus(skus, skuType)

    fun setSubsSkus(skus: List<String>) = addSkus(skus, BillingSkuType.SUBS)

    /**
     * The data source launches the purchase for that sku over [activity].
     */
    fun launchBillingFlow(
        activity: Activity,
        sku: String
    ) = billingDataSource.launchBillingFlow(activity, sku)

    /**
     * Only create, resume, stop and destroy are forwarded; start, pause and any other event are
     * ignored.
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

package com.xm.play.billing

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.valvobex.wallpaper.ui.subscribe.SubscribeActivity
import kotlinx.coroutines.CoroutineScope

private const val TAG = "Billing/Repository"

internal class BillingRepository(
    private val billingDataSource: BillingDataSource,
    defaultScope: CoroutineScope
) : LifecycleEventObserver {

    fun addSkus(skus: List<String>, @BillingSkuType skuType: String) =
        billingDataSource.addSkus(skus, skuType)

    /**
     * Callers must pass a SubscribeActivity; the data source launches the purchase for that sku.
     */
    fun launchBillingFlow(
        activity: SubscribeActivity,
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

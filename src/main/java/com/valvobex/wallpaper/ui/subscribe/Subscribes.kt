package com.valvobex.wallpaper.ui.subscribe

import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.misc.config.RemoteConfig
import com.valvobex.wallpaper.misc.util.AppDispatchers2
import com.xm.play.billing.SkuState
import com.xm.play.billing.billingRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.Volatile

/**
 * The subscription (remove-ads) state. isRemoveAdsPurchased checks the in-memory value first and
 * reads preferences only on the first miss.
 */
object SubscribeManager {
    @Volatile
    var isCollecting = false
    var job: Job? = null
    private var removeAdsCache: Boolean? = null

    fun isRemoveAdsPurchased(): Boolean {
        val cache = removeAdsCache
        return if (cache != null) (cache)
        else (PreferenceHelper.getBoolean("key_subs_remove_ads", false)).also {
            removeAdsCache = it
        }
    }

    fun isSubscribed() = isRemoveAdsPurchased()

    /** Cleared when the main screen is destroyed. */
    var callback: (() -> Unit)? = null

    /** The detail page A/B test: "b" in remote config opens the test page. */
    fun useDefaultDetailPage() = RemoteConfig.getString("wallpaper_detail_page") != "b"

    fun observeSkus(skus: List<String>) {
        // Cancelling the previous job keeps a repeat call from stacking a second collector.
        job?.cancel()
        val flowArray = skus.map { sku ->
            val dataSource = billingRepository.dataSource
            // A sku not yet in the map gets an unpurchased state, so combine has a flow for every sku.
            val stateFlow = dataSource.skuStateMap.getOrPut(sku) { MutableStateFlow(SkuState.SKU_STATE_UN_PURCHASED) }
            stateFlow.map { it != SkuState.SKU_STATE_UN_PURCHASED }
        }.toTypedArray()
        // Ads are removed as soon as any of the subscriptions is active
        job = combine(*flowArray) { it.contains(true) }.onEach {
            removeAdsCache = it
            // The result is saved to preferences so the next launch knows it before billing reports
            // back.
            PreferenceHelper.putBoolean("key_subs_remove_ads", it)
        }.launchIn(AppDispatchers2.INSTANCE)
    }
}

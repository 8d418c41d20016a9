/*
 * Holds the purchase screen's state as LiveData with public mutable backing fields, which other
 * classes write directly. For example, the click listener posts messages here. Creating it starts
 * loading the plan config and collecting the billing repository's buy-process state, both in
 * viewModelScope, so they stop when the model is cleared.
 */
package com.valvobex.wallpaper.ui.subscribe

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.xm.play.billing.BillingRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class SubscriptionViewModel(
    val wallpapersRepository: WallpapersRepository,
    val billingRepository: BillingRepository
) : ViewModel() {

    val mutableSubsConfig = MutableLiveData<List<Subs>>()
    val subsConfig: LiveData<List<Subs>> = mutableSubsConfig

    val mutableBuyState = MutableLiveData<Boolean>()
    val buyState: LiveData<Boolean> = mutableBuyState

    val mutableMessage = MutableLiveData<ObjectHolder<Int>>()
    val message: LiveData<ObjectHolder<Int>> = mutableMessage

    /**
     * The click listener adds the chosen sku here on each attempt, overwriting the previous one.
     */
    val analyticsParams = bundleOf(
        "type" to "app_full",
    )

    internal var selectedSku = ""

    init {
        loadSubsConfig()
        observeSkuBuyProcessState()
    }

    private fun loadSubsConfig() {
        viewModelScope.launch {
            fetchSubsConfig()
        }
    }

    private fun observeSkuBuyProcessState() {
        billingRepository.dataSource.skuBuyProcessState.onEach {
            observeSkuBuyProcessState(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Reset so that a later screen does not see this screen's chosen sku.
     */
    override fun onCleared() {
        selectedSku = ""
    }
}

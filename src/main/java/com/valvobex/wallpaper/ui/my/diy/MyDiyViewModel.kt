/*
 * Loads the user's DIY resources into a feed list and, unless ad removal was bought, inserts one
 * cached native ad into it. Results go out through LiveData. loading goes true, then false.
 * emptyEvent fires when nothing is stored. errorEvent fires when no usable ad is cached. diyList
 * carries the final list paired with true.
 */
package com.valvobex.wallpaper.ui.my.diy

import ads.AdManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.ui.diy.resource.DiyResources
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import kotlinx.coroutines.launch
import ads.MaxAdHolder

internal class MyDiyViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    val emptyEvent = MutableLiveData<ObjectHolder<Unit>>()
    val emptyLiveData: LiveData<ObjectHolder<Unit>>
        get() = emptyEvent

    val diyList = MutableLiveData<Pair<MutableList<FeedItem>, Boolean>>()
    val diyListLiveData: LiveData<Pair<MutableList<FeedItem>, Boolean>>
        get() = diyList

    val errorEvent = MutableLiveData<ObjectHolder<Unit>>()
    val errorLiveData: LiveData<ObjectHolder<Unit>>
        get() = errorEvent

    fun getDiyList() {
        viewModelScope.launch {
            loading.value = true
            val diyList = DiyResources.instance.queryAll()
            // An empty query ends the coroutine here, so diyList is never posted and observers get
            // only the empty event.
            if (diyList.isEmpty()) {
                loading.value = false
                emptyEvent.value = ObjectHolder(Unit)
                return@launch
            }
            val items = mutableListOf<FeedItem>()
            items.addAll(diyList)

            if (!SubscribeManager.isRemoveAdsPurchased()) {
                // Only a cached ad that is still valid is shown
                val ad = AdManager.getAdLoader("my_native")?.cachedAd()?.takeIf { it.isValid() }?.ad
                // The ad may be a NativeAd or a MaxAdHolder, and each gets its own feed item
                // wrapper at the position AppHelpers picks. Any other value, null included, fires
                // errorEvent, but the list is still posted without an ad.
                when (ad) {
                    is NativeAd -> {
                        items.add(AppHelpers.nativeAdPosition(items), NativeItem(ad))
                    }

                    is MaxAdHolder -> {
                        items.add(AppHelpers.nativeAdPosition(items), MaxNativeItem(ad))
                    }

                    else -> {
                        errorEvent.value = ObjectHolder(Unit)
                    }
                }
            }

            loading.value = false
            this@MyDiyViewModel.diyList.value = Pair(items, true)
        }
    }
}

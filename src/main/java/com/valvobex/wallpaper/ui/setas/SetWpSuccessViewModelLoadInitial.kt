/*
 * Builds the first feed list. It keeps any current feed items, adds one ad entry unless ads are
 * removed, then appends the newly loaded items and publishes the combined list.
 */
package com.valvobex.wallpaper.ui.setas

import ads.MaxAdHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.wallpaper.data.model.NativeNewItemPlaceholder
import com.valvobex.wallpaper.misc.ad.NativeAdLoader
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import kotlinx.coroutines.CoroutineScope

private suspend fun SetWpSuccessViewModel.loadInitial(scope: CoroutineScope) {
    // loadBlocked is set before any suspension and cleared only after the list has been published.
    loadBlocked = true
    val list = mutableListOf<Any>()
    mutableFeedItems.d()?.let {
        list.addAll(it)
    }
    // show ad
    if (!SubscribeManager.isRemoveAdsPurchased()) {
        // A ready native ad of either type gets its own item. Otherwise a placeholder keeps the
        // slot.
        when (val ad = NativeAdLoader.getLoadedAd()) {
            is NativeAd -> {
                list.add(SetWpSuccessNativeAdItem(ad))
            }

            is MaxAdHolder -> {
                list.add(SetWpSuccessMaxNativeAdItem(ad))
            }

            else -> {
                list.add(NativeNewItemPlaceholder)
                mutableRefreshing.j(true)
            }
        }
    }
    // show data
    val newData = loadNewFeedItems(scope, 30).toMutableList()
    // An empty page adds nothing, and the list still gets published.
    if (newData.isNotEmpty()) {
        list.addAll(newData)
    }
    mutableFeedItems.j(list)
    loadBlocked = false
}

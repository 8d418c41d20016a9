/*
 * Inserts the loaded native ad into the feed held by the success screen's view model. If the feed
 * already holds a native or Max native ad item, or the loader has no ad of either type, the feed
 * is left as it is. Otherwise a copy of the list loses its first placeholder, gets an ad item
 * after the header and is set back on the view model. The activity's native ad listener is then
 * removed in every case.
 */
package com.valvobex.wallpaper.ui.setas

import ads.AdManager
import ads.MaxAdHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.NativeNewItemPlaceholder
import com.valvobex.wallpaper.misc.ad.NativeAdLoader

internal class SetWpSuccessAdLoadedAction(
    private val activity: SetWpSuccessActivity,
) : () -> Unit {
    override fun invoke() {
        val result = activity.viewModel.run {
            mutableFeedItems.value?.run {
                // Counting the existing ad items keeps a second ad from being inserted on a later
                // load.
                val nativeCount = filterIsInstance<SetWpSuccessNativeAdItem>().size
                val maxNativeCount = filterIsInstance<SetWpSuccessMaxNativeAdItem>().size
                if (nativeCount <= 0 && maxNativeCount <= 0) {
                    val placeholderIndex = indexOfFirst { item -> item is NativeNewItemPlaceholder }
                    val advert = NativeAdLoader.peekAd()
                    // The Triple carries the current list, the ad and the placeholder index (-1
                    // when there is none) out of the run block.
                    if (advert != null && (advert is NativeAd || advert is MaxAdHolder)) Triple(
                        this,
                        advert,
                        placeholderIndex
                    )
                    else null
                } else null
            }
        }
        result?.let {
            val list = it.first
            // The ad goes right after the header item, or to the top when there is none
            var adPosition = list.indexOfFirst { it1 -> it1 is SetWpSuccessHeaderItem } + 1
            // indexOfFirst gives -1 when there is no header, so the position is 0; a header at
            // index 0 gives 1. The cap keeps the position at most the list size.
            if (adPosition >= list.size) adPosition = list.size
            var newList = ArrayList<FeedItem>().apply {
                addAll(list)
            }

            val advert = it.second
            val placeholderIndex = it.third
            // The first placeholder, where there is one, is removed.
            if (placeholderIndex >= 0) newList.removeAt(placeholderIndex)
            if (advert is NativeAd) {
                newList.add(adPosition, SetWpSuccessNativeAdItem(advert))
            } else if (advert is MaxAdHolder) {
                newList.add(adPosition, SetWpSuccessMaxNativeAdItem(advert))
            }
            // Assigning a new list, rather than changing the old one, publishes it through the
            // LiveData.
            activity.viewModel.mutableFeedItems.value = newList
        }

        // Runs even when nothing was inserted, so the listener is detached after the first call.
        AdManager.removeListener(
            NativeAdLoader.adId,
            activity.setWpSuccessNativeAdListener
        )
    }
}

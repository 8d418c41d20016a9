package com.valvobex.wallpaper.ui.setas

import ads.AdManager
import ads.MaxAdHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.NativeNewItemPlaceholder
import com.valvobex.wallpaper.misc.ad.NativeAdLoader

/**
 * Runs when the native ad loads and inserts at most one ad item into the feed list.
 */
internal class SetWpSuccessAdLoadedAction(
    private val activity: SetWpSuccessActivity,
) : () -> Unit {
    override fun invoke() {
        val result = activity.viewModel.run {
            mutableFeedItems.value?.run {
                val nativeCount = filterIsInstance<SetWpSuccessNativeAdItem>().size
                val maxNativeCount = filterIsInstance<SetWpSuccessMaxNativeAdItem>().size
                // Skips insertion if either ad item is already in the list, so repeated loads
                // never add a second ad.
                if (nativeCount <= 0 && maxNativeCount <= 0) {
                    val placeholderCount = filterIsInstance<NativeNewItemPlaceholder>().size
                    val advert = NativeAdLoader.peekAd()
                    if (advert != null && (advert is NativeAd || advert is MaxAdHolder)) Triple(
                        this,
                        advert,
                        placeholderCount
                    )
                    else null
                } else null
            }
        }
        result?.let {
            val list = it.first
            // The ad goes right after the header item, or to the top when there is none
            var adPosition = list.indexOfFirst { it1 -> it1 is SetWpSuccessHeaderItem } + 1
            if (adPosition >= list.size) adPosition = list.size
            var newList = ArrayList<FeedItem>().apply {
                addAll(list)
            }

            val advert = it.second
            val placeholderCount = it.third
            // With 1 placeholder and more than 1 item, the item at index 1 is removed.
            if (placeholderCount > 0 && newList.size > placeholderCount) newList.removeAt(
                placeholderCount
            )
            if (advert is NativeAd) {
                newList.add(adPosition, SetWpSuccessNativeAdItem(advert))
            } else if (advert is MaxAdHolder) {
                newList.add(adPosition, SetWpSuccessMaxNativeAdItem(advert))
            }
            activity.viewModel.mutableFeedItems.value = newList
        }

        // Removed even when nothing was inserted. A refresh registers it again.
        AdManager.removeListener(
            NativeAdLoader.adId,
            activity.setWpSuccessNativeAdListener
        )
    }
}

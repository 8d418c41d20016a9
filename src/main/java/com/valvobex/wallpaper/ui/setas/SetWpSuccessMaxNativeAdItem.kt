package com.valvobex.wallpaper.ui.setas

import ads.MaxNativeAdData
import com.valvobex.wallpaper.data.model.FeedItem

/**
 * Feed row that carries a loaded AppLovin MAX native ad for the set-success screen.
 */
data class SetWpSuccessMaxNativeAdItem(val nativeAd: MaxNativeAdData) : FeedItem

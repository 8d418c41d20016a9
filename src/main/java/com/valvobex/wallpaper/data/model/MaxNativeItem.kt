/*
 * Feed item that carries a MaxAdHolder as one feed entry.
 */
package com.valvobex.wallpaper.data.model

import ads.MaxAdHolder

data class MaxNativeItem(val nativeAd: MaxAdHolder) : FeedItem

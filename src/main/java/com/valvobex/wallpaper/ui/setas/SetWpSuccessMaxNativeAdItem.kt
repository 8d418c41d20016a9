/*
 * Wraps a MaxAdHolder so a loaded ad can sit in the feed as one FeedItem row.
 */
package com.valvobex.wallpaper.ui.setas

import ads.MaxAdHolder
import com.valvobex.wallpaper.data.model.FeedItem

data class SetWpSuccessMaxNativeAdItem(val ad: MaxAdHolder) : FeedItem

/*
 * Second stateless singleton feed item, distinct by type from NativeItemPlaceholder.
 */
package com.valvobex.wallpaper.data.model

object NativeNewItemPlaceholder : FeedItem

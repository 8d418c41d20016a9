/*
 * Stateless singleton feed item; every use shares one instance.
 */
package com.valvobex.wallpaper.data.model

object NativeItemPlaceholder : FeedItem

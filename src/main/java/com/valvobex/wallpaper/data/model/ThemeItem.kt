package com.valvobex.wallpaper.data.model

/**
 * The row of theme banners in a list.
 */
object ThemeItem : FeedItem

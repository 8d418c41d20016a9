package com.valvobex.wallpaper.data.model

/**
 * The title row above the theme banners in a list.
 */
object ThemeTitleItem : FeedItem

/*
 * A data-less singleton entry shared by every feed list.
 */
package com.valvobex.wallpaper.data.model

object FeedLoadingMore : FeedItem

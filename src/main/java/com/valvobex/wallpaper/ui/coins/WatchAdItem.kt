/*
 * Holds the title and coin value of a watch-ad CoinsCenterItem.
 */
package com.valvobex.wallpaper.ui.coins

class WatchAdItem(val title: String, val value: Int) : CoinsCenterItem

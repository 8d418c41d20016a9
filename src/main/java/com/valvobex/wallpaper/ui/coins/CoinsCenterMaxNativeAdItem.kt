/*
 * Wraps a MaxAdHolder so it can sit in the coins-center item list.
 */
package com.valvobex.wallpaper.ui.coins

import ads.MaxAdHolder

class CoinsCenterMaxNativeAdItem(val nativeAd: MaxAdHolder) : CoinsCenterItem

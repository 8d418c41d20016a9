/*
 * Wraps a NativeAd so it can sit in the coins-center item list.
 */
package com.valvobex.wallpaper.ui.coins

import com.google.android.gms.ads.nativead.NativeAd

class CoinsCenterNativeAdItem(val nativeAd: NativeAd) :
    CoinsCenterItem

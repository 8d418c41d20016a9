/*
 * Feed item holding a NativeAd; destroy() passes the call to the ad.
 */
package com.valvobex.wallpaper.data.model

import com.google.android.gms.ads.nativead.NativeAd

data class NativeItem(val nativeAd: NativeAd) : FeedItem {
    fun destroy() = nativeAd.destroy()
}

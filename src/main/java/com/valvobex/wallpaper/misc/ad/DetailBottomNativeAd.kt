/*
 * Native ad object bound to "detail_bottom_native_banner", rendered without a media view.
 */
package com.valvobex.wallpaper.misc.ad

object DetailBottomNativeAd : WithoutMediaViewNativeAd("detail_bottom_native_banner")

/*
 * Native ad object bound to "main_bottom_native_banner", rendered without a media view.
 */
package com.valvobex.wallpaper.misc.ad

object MainBottomNativeAd : WithoutMediaViewNativeAd("main_bottom_native_banner")

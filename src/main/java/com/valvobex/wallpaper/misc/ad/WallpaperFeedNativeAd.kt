/*
 * Native ad object bound to "wallpaper_feed_native", with no custom renderer registered.
 */
package com.valvobex.wallpaper.misc.ad

object WallpaperFeedNativeAd : NativeAd("wallpaper_feed_native")

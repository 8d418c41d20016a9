/*
 * Native ad object bound to "set_as_native", rendered with a media view.
 */
package com.valvobex.wallpaper.misc.ad

object SetAsNativeAd : WithMediaViewNativeAd("set_as_native")

/*
 * Lets a layout place a native ad into a container and return a boolean. The AdChoices icon
 * defaults to the top right corner unless an implementation overrides it.
 */
package com.valvobex.ad

import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** A layout registered for a native placement: it puts the ad into the container. */
interface NativeCustom {
    fun showNative(viewGroup: ViewGroup, nativeAd: NativeAd): Boolean

    fun getAdChoicesPlacement(): Int = NativeAdOptions.ADCHOICES_TOP_RIGHT
}

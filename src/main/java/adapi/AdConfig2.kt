/*
 * Declares the callbacks a native placement supplies; AdManager keeps one per oid through
 * registerPlacement, returns it from getDisplayConfig and passes it to renderInto when showing
 * into a container.
 */
package adapi

import adconfig.NativeAdViewConfig
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The template of a native placement: how a Google native ad is put into a container, the view
 * config a MAX native ad is built from, and the AdChoices corner (getType, a NativeAdOptions
 * ADCHOICES_ value). The four hooks run while the load options are built.
 */
interface AdConfig2 {
    fun getViewConfig(): NativeAdViewConfig

    fun onStart()

    fun onStop()

    fun onPause()

    fun onResume()

    fun getType(): Int

    fun bindAd(viewGroup: ViewGroup, nativeAd: NativeAd)
}

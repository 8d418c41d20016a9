/*
 * Ad callback that shows the bottom native ad in the given layout once loaded, but only while the
 * fragment is still added and resumed.
 */
package com.valvobex.wallpaper.ui.feed

import android.widget.FrameLayout
import app.ad.AdCallback2 as AdListener
import com.valvobex.wallpaper.misc.ad.MainBottomNativeAd

class MainFragmentBottomAdListener(
    private val fragment: MainFragment,
    private val viewGroup: FrameLayout
) : AdListener() {

    override fun onAdLoaded(oid: String) {
        if (fragment.isAdded && fragment.isResumed) {
            MainBottomNativeAd.show(fragment.viewLifecycleOwner.lifecycle, viewGroup)
        }
    }
}

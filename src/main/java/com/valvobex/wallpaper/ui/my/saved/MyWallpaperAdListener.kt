/*
 * Ad callback that, when an ad loads, hands the fragment's native-ad display into the given
 * container to runWhenResumed together with that fragment.
 */
package com.valvobex.wallpaper.ui.my.saved

import app.ad.AdCallback2
import android.view.ViewGroup
import util.runWhenResumed

class MyWallpaperAdListener(
    private val adContainer: ViewGroup?,
    private val fragment: WallpaperSavedFragment
) : AdCallback2() {

    override fun onAdLoaded(oid: String) {
        runWhenResumed({ fragment.showMyWallpaperNativeAd(adContainer) }, fragment)
    }
}

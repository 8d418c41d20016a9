/*
 * Forwards an ad-loaded callback to the liked-wallpapers fragment, which is asked through
 * runWhenAlive to show its native ad in the container.
 */
package com.valvobex.wallpaper.ui.my.like

import app.ad.AdCallback2
import android.view.ViewGroup
import common.runWhenAlive

class WallpaperLikedNativeAdListener(private val container: ViewGroup?, private val fragment: WallpaperLikedFragment) :
    AdCallback2() {

    override fun onAdLoaded(oid: String) {
        runWhenAlive({ fragment.showNativeAd(container) }, fragment)
    }
}

/*
 * When an ad finishes loading, asks the DIY list fragment to show its native ad in the given
 * parent, through runWhenAlive.
 */
package com.valvobex.wallpaper.ui.my.diy

import app.ad.AdCallback2
import android.view.ViewGroup
import common.runWhenAlive

class MyDiyNativeAdListener(private val nativeParent: ViewGroup?, val fragment: MyDiyListFragment) :
    AdCallback2() {

    override fun onAdLoaded(oid: String) {
        runWhenAlive({ fragment.showNativeAd(nativeParent) }, fragment)
    }
}

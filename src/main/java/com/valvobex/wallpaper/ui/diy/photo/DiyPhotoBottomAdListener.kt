/*
 * Reacts to native ad events for the photo screen. A failed load calls onReleased on the base
 * activity. A click is handled only while that activity is resumed: it passes the container and
 * lifecycle to AdManager3.bindAd, then calls onInitFinished. Both paths restyle the ad layout only
 * through runIfAlive.
 */
package com.valvobex.wallpaper.ui.diy.photo

import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.AdCallback2
import com.valvobex.wallpaper.misc.ad.AdManager3
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.diy.styleNativeAd

class DiyPhotoBottomAdListener(
    val baseActivity: BaseActivity<*>,
    adContainer: FrameLayout,
    val activity: DiyPhotoActivity
) : AdCallback2() {

    val adContainer: ViewGroup = adContainer

    override fun onAdFailed(oid: String, errorMsg: String) {
        super.onAdFailed(oid, errorMsg)
        baseActivity.onReleased()
        activity.runIfAlive { activity.binding.adLayout.styleNativeAd() }
    }

    override fun onAdClicked(oid: String) {
        if (!baseActivity.isResumedState) return
        val lifecycle = baseActivity.lifecycle
        AdManager3.bindAd(adContainer, lifecycle)
        baseActivity.onInitFinished()
        activity.runIfAlive { activity.binding.adLayout.styleNativeAd() }
    }
}

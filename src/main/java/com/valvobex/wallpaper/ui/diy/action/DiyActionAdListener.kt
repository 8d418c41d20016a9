/*
 * Handles an ad load result for the DIY action screen: a failure releases the host, and a success
 * attaches the ad only when the host can show one.
 */
package com.valvobex.wallpaper.ui.diy.action

import app.ad.AdCallback2
import android.widget.FrameLayout
import com.valvobex.wallpaper.misc.ad.AdManager3
import com.valvobex.wallpaper.ui.base.BaseActivity

class DiyActionAdListener(
    private val host: BaseActivity<*>,
    private val adContainer: FrameLayout,
    private val activity: DiyActionActivity,
) : AdCallback2() {

    override fun onAdFailed(oid: String, errorMsg: String) {
        super.onAdFailed(oid, errorMsg)

        host.onReleased()
        activity.doOnAdLoaded(OnResumeAction(activity))
    }

    override fun onAdLoaded(oid: String) {
        // If the host refuses, nothing is attached and no OnResumeAction is queued.
        if (!host.canShowAd()) return

        AdManager3.attach(adContainer, host.lifecycle)
        host.onInitFinished()
        activity.doOnAdLoaded(OnResumeAction(activity))
    }
}

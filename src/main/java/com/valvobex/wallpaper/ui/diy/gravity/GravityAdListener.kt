/*
 * Handles ad callbacks for the gravity editor. A failure calls onReleased on the base activity.
 * onAdClicked shows the banner in the container and calls onInitFinished, but only while that
 * activity is resumed. Both paths then queue an AddBottomAdTask through runIfAlive.
 */
package com.valvobex.wallpaper.ui.diy.gravity

import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.AdCallback2 as AdLoadCallback
import com.valvobex.wallpaper.misc.ad.AdManager3 as BannerAdManager
import com.valvobex.wallpaper.ui.base.BaseActivity

class GravityAdListener(
    private val baseActivity: BaseActivity<*>,
    adContainer: FrameLayout,
    private val activity: DiyGravityActivity
) : AdLoadCallback() {
    private val adContainer: ViewGroup = adContainer

    override fun onAdFailed(oid: String, errorMsg: String) {
        super.onAdFailed(oid, errorMsg)
        baseActivity.onReleased()
        activity.runIfAlive(AddBottomAdTask(activity))
    }

    override fun onAdClicked(oid: String) {
        // Returning here skips the AddBottomAdTask too, not only the banner.
        if (!baseActivity.isResumedState) return
        val lifecycle = baseActivity.lifecycle
        BannerAdManager.showAd(adContainer, lifecycle)
        baseActivity.onInitFinished()
        activity.runIfAlive(AddBottomAdTask(activity))
    }
}

/*
 * Reacts to ad loading for the crop screen: a load that arrives while resumed shows the ad and
 * marks init finished, and a load arriving otherwise is dropped. A failure releases the host.
 * After a shown ad or a failure, the crop image view becomes visible once the activity resumes.
 */
package com.valvobex.wallpaper.ui.diy.crop

import android.view.View
import android.widget.FrameLayout
import app.ad.AdCallback2 as AdCallback
import com.valvobex.wallpaper.misc.ad.AdManager3 as AdManager
import com.valvobex.wallpaper.ui.base.BaseActivity

class CropAdListener(
    private val host: BaseActivity<*>,
    private val layout: FrameLayout,
    private val activity: CropActivity,
) : AdCallback() {

    override fun onAdLoaded(oid: String) {
        if (!host.isResumedState) return
        AdManager.showAd(layout, host.lifecycle)
        host.onInitFinished()
        activity.runOnResume { activity.gestureCropImageView.visibility = View.VISIBLE }
    }

    override fun onAdFailed(oid: String, errorMsg: String) {
        super.onAdFailed(oid, errorMsg)
        host.onReleased()
        activity.runOnResume { activity.gestureCropImageView.visibility = View.VISIBLE }
    }
}

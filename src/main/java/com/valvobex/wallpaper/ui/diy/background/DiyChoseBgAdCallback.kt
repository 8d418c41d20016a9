/*
 * Callback for a background-chooser ad: on load it shows AdManager3's ad in the container if ads
 * are allowed, and on failure it hides the container. Both paths queue the screen's resume action
 * through doOnAdLoaded.
 */
package com.valvobex.wallpaper.ui.diy.background

import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.AdCallback2
import com.valvobex.wallpaper.misc.ad.AdManager3
import com.valvobex.wallpaper.ui.base.BaseActivity

class DiyChoseBgAdCallback(
    private val baseActivity: BaseActivity<*>,
    adContainer: FrameLayout,
    private val activity: DiyChoseBgActivity
) : AdCallback2() {

    private val adContainer: ViewGroup = adContainer

    init {
        AdManager3
    }

    override fun onAdFailed(oid: String, errorMsg: String) {
        super.onAdFailed(oid, errorMsg)
        baseActivity.hideAdContainer()
        activity.doOnAdLoaded {
            activity.onResumeAction()
        }
    }

    override fun onAdLoaded(oid: String) {
        // When ads may not be shown, it returns early, so the loading view stays and no resume
        // action is queued.
        if (!baseActivity.canShowAd()) return
        AdManager3.showIn(adContainer, baseActivity.lifecycle)
        baseActivity.hideAdLoading()
        activity.doOnAdLoaded {
            activity.onResumeAction()
        }
    }
}

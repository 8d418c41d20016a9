/*
 * Ad callback that, once an ad is ready and the activity can show ads, loads the placement into
 * the container under the activity's lifecycle and hides the loading view; on an error it hides
 * the subscribe banner.
 */
package com.valvobex.wallpaper.icon.ui

import android.widget.FrameLayout
import com.valvobex.wallpaper.misc.ad.AdPlacementType
import com.valvobex.wallpaper.ui.base.BaseActivity
import app.ad.AdCallback2 as AdCallback

class AdLoadCallback(
    val activity: BaseActivity<*>,
    val adManager: AdPlacementType,
    val container: FrameLayout,
     val type :Int
) : AdCallback() {
    override fun onAdError(oid: String, errorMsg: String) {
        super.onAdError(oid, errorMsg)
        activity.hideSubscribeBanner()
    }

    override fun onAdReady(oid: String) {
        if (activity.canShowAd()) {
            adManager.loadInto(container, activity.lifecycle)
            activity.hideLoadingView()
        }
    }
}

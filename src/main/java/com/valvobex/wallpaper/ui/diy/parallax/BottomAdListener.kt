/*
 * Handles the bottom ad's load result. On failure it calls onReleased on the base activity. On
 * success it shows the ad in the container, but only while the base activity still allows ads, and
 * then calls onInitFinished. Both paths style the frame layout through doOnAdLoaded.
 */
package com.valvobex.wallpaper.ui.diy.parallax

import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.AdCallback2 as AdCallback
import com.valvobex.wallpaper.misc.ad.AdManager3 as AdManager
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.diy.styleNativeAd

class BottomAdListener(
    private val baseActivity: BaseActivity<*>,
    adContainer: FrameLayout,
    private val activity: DiyParallaxActivity
) : AdCallback() {
    private val adContainer: ViewGroup = adContainer

    override fun onAdLoadError(oid: String, errorMsg: String) {
        super.onAdLoadError(oid, errorMsg)
        baseActivity.onReleased()
        activity.doOnAdLoaded { activity.binding.frameLayout.styleNativeAd() }
    }

    override fun onAdLoaded(oid: String) {
        // Returning here also skips the styling, so an ad that loads while ads are disallowed
        // leaves the frame unstyled.
        if (baseActivity.canShowAd().not()) {
            return
        }

        AdManager.showAd(adContainer, baseActivity.lifecycle)
        baseActivity.onInitFinished()
        activity.doOnAdLoaded { activity.binding.frameLayout.styleNativeAd() }
    }
}

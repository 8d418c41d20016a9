package com.valvobex.wallpaper.ui.detail

import ads.AdManager
import com.valvobex.wallpaper.misc.ad.RewardAdListener
import com.valvobex.wallpaper.ui.base.BaseActivity

/**
 * The ad-count lock of both detail pages: an unlock tap (adUnlockEvents) shows the "unlock"
 * rewarded ad, or loads it and shows it once loaded; each rewarded close counts one watched ad.
 */
class UnlockAdListener(
    private val activity: BaseActivity<*>,
    private val viewModel: WallpaperDetailViewModel
) : RewardAdListener(), (Boolean) -> Unit {
    private var pending = false

    override fun invoke(fromWallpaper: Boolean) {
        pending = true
        if (AdManager.isAdReady("unlock")) {
            AdManager.showAd(activity, "unlock")
        } else {
            AdManager.loadAd(activity, "unlock")
        }
    }

    override fun onAdLoaded(oid: String) {
        activity.runIfAlive { if (pending) AdManager.showAd(activity, "unlock") }
    }

    override fun onAdClosed(oid: String) {
        activity.runIfAlive {
            pending = false
            if (rewarded) viewModel.onUnlockAdRewarded()
        }
    }
}

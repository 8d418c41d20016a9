/*
 * Shows the detail-exit interstitial on every period-th detail exit after an offset, using its own
 * RemoteConfig keys and its own counter.
 */
package com.valvobex.wallpaper.misc.ad

import androidx.activity.ComponentActivity
import com.valvobex.wallpaper.misc.config.RemoteConfig
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

object DetailExitInterAd : FullscreenAd("detail_exit_i") {

    // >=1, 每detailExitInterstitialPeriod个至多展示一次全屏广告
    private var detailExitInterstitialPeriod = -1

    // 第一个展示全屏广告的detail，从0开始计数
    private var detailExitInterstitialOffset = -1

    /**
     * Detail exits counted so far, starting from 0.
     */
    private var detailExitCount = 0

    override fun show(activity: ComponentActivity, binSafe: Boolean): Boolean {
        // Users who bought ad removal get no detail interstitial, and their visits are not counted.
        if (SubscribeManager.isRemoveAdsPurchased()) return false
        // -1 means the value has not been fetched yet, so RemoteConfig is read on the first call
        // and then cached.
        if (detailExitInterstitialOffset == -1) {
            detailExitInterstitialOffset = RemoteConfig.getInt("detail_exit_i_offset", 0)
        }
        if (detailExitInterstitialPeriod == -1) {
            detailExitInterstitialPeriod = RemoteConfig.getInt("detail_exit_i_period", 1)
        }

        // A period below 1 turns the ad off and leaves the exit uncounted.
        if (detailExitInterstitialPeriod < 1) {
            return false
        }

        var isShow = false
        val count = detailExitCount - detailExitInterstitialOffset
        // With offset 0 and period 2, exits 0, 2 and 4 try the ad, and exits 1 and 3 only raise
        // the counter.
        if (count >= 0 && count % detailExitInterstitialPeriod == 0) {
            if (super.show(activity, binSafe)) {
                isShow = true
            } else {
                // If the show fails, the count is left unchanged, so the same exit number is tried
                // again.
                return false
            }
        }

        detailExitCount++
        return isShow
    }
}

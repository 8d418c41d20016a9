/*
 * Shows the detail-entry interstitial on every period-th detail visit, starting after an offset.
 * Both values are read from RemoteConfig once and kept for the life of the process.
 */
package com.valvobex.wallpaper.misc.ad

import androidx.activity.ComponentActivity
import com.valvobex.wallpaper.misc.config.RemoteConfig
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

object DetailEnterInterAd : FullscreenAd("detail_enter_i") {

    // >=1, 每detailEnterInterstitialPeriod个至多展示一次全屏广告
    private var detailEnterInterstitialPeriod = -1

    // 第一个展示全屏广告的detail，从0开始计数
    private var detailEnterInterstitialOffset = -1

    /**
     * Detail visits counted so far, starting from 0.
     */
    private var detailEnterCount = 0

    override fun show(activity: ComponentActivity, binSafe: Boolean): Boolean {
        // Users who bought ad removal get no detail interstitial, and their visits are not counted.
        if (SubscribeManager.isRemoveAdsPurchased()) return false
        // -1 means the value has not been fetched yet; once a value is stored, later calls reuse
        // it.
        if (detailEnterInterstitialOffset == -1) {
            detailEnterInterstitialOffset = RemoteConfig.getInt("detail_enter_i_offset", 0)
        }
        if (detailEnterInterstitialPeriod == -1) {
            detailEnterInterstitialPeriod = RemoteConfig.getInt("detail_enter_i_period", 1)
        }

        // A period below 1 turns the ad off, and the visit is not counted.
        if (detailEnterInterstitialPeriod < 1) {
            return false
        }

        var isShow = false
        val count = detailEnterCount - detailEnterInterstitialOffset
        // With offset 2 and period 3, visits 2, 5 and 8 try the ad; visits 0 and 1 give a negative
        // count and are skipped.
        if (count >= 0 && count % detailEnterInterstitialPeriod == 0) {
            if (super.show(activity, binSafe)) {
                isShow = true
            } else {
                // A failed show returns before the counter moves, so the next visit retries the
                // same slot.
                return false
            }
        }

        detailEnterCount++
        return isShow
    }
}

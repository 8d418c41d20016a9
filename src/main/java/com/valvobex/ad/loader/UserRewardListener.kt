/*
 * Forwards a Google reward grant for a loaded CachedAd to a CacheListener, keyed by the ad's oid
 * and adId.
 */
package com.valvobex.ad.loader

import androidx.transition.g0_2
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

internal class UserRewardListener(
        private val adModel: CachedAd,
        private val listener: CacheListener,
        private val type: Int
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Both branches log the same line and make the same listener call, so every value of type
        // gives the same result; the RewardItem's amount and type are not passed on.
        when (type) {
            0 -> {
                if (g0_2.c) {
                    b0_2.debug("${adModel.oid} ${AppHelpers.adFormatName(adModel.adId.format)} priority ${adModel.adId.priority} onUserEarnedReward")
                }
                listener.onUserEarnedReward(adModel.oid, adModel.adId)
            }

            else -> {
                if (g0_2.c) {
                    b0_2.debug("${adModel.oid} ${AppHelpers.adFormatName(adModel.adId.format)} priority ${adModel.adId.priority} onUserEarnedReward")
                }
                listener.onUserEarnedReward(adModel.oid, adModel.adId)
            }
        }
    }
}

/*
 * Maps Google Mobile Ads AdListener events onto the loader's listener: a failed load is reported
 * and then recycled, a successful load is only recycled, close and impression become onAdDismissed
 * and onAdShown, and open and click are only logged.
 */
package com.valvobex.ad.loader

import android.app.Activity
import androidx.transition.g0_2
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Forwards [AdListener] events of [adLoader] to its listener and recycles the loader
 * once loading has finished.
 */
internal class AdLoaderListener(
    private val activity: Activity,
    private val adLoader: AdLoadController,
) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Failure is reported before recycling, so the listener hears of it even when recycle
        // skips a finishing or destroyed activity.
        AdLoadController.notifyAdLoadFailed(adLoader, error)

        AdLoaderRecycler.recycle(activity, adLoader)
    }

    override fun onAdLoaded() {
        AdLoaderRecycler.recycle(activity, adLoader)
    }

    override fun onAdOpened() {
        if (g0_2.c) {
            debugAdLog(" onAdOpened")
        }
    }

    override fun onAdClosed() {
        if (g0_2.c) {
            debugAdLog(" onAdClosed")
        }
        adLoader.listener.onAdDismissed(adLoader.adUnitId)
    }

    override fun onAdImpression() {
        if (g0_2.c) {
            debugAdLog(" onAdImpression")
        }
        adLoader.listener.onAdShown(adLoader.adUnitId, adLoader.adConfig)
    }

    override fun onAdClicked() {
        if (g0_2.c) {
            debugAdLog(" onAdClicked")
        }
    }

    private fun debugAdLog(message: String) {
        // Callers pass messages with a leading space, giving for example "unit1 <format name>
        // priority 2 onAdClicked".
        b0_2.debug(adLoader.adUnitId + " " + adLoader.adConfig.run { "${AppHelpers.adFormatName(format)} priority $priority" } + message)
    }
}

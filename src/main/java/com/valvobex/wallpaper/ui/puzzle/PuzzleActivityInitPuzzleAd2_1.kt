/*
 * Either resets the view model's ad-loading state or shows the reward ad.
 */
package com.valvobex.wallpaper.ui.puzzle

import ads.AdShowHelper
import androidx.lifecycle.Lifecycle
import com.valvobex.jbox2d.gl.NetworkUtils

internal class PuzzleActivityInitPuzzleAd2_1(val activity: PuzzleActivity, val adUseType: Int) :
    () -> Unit {
    override fun invoke() {
        // The reset path needs all three checks to pass: the lifecycle is at least resumed, the
        // network is connected, and canShowAd allows "puzzle_live". If any check fails,
        // showRewardAd runs instead.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            && NetworkUtils.isNetworkConnected(activity.applicationContext)
            && AdShowHelper.canShowAd(activity, "puzzle_live")
        ) {
            activity.viewModel().run {
                isLoadingAd = false
                adLoadCount = 0
            }
            return
        }
        activity.showRewardAd(adUseType)
    }
}

/*
 * Chooses between finishing the hint ad flow and showing the hint ad.
 */
package com.valvobex.wallpaper.ui.puzzle

import ads.AdShowHelper
import androidx.lifecycle.Lifecycle
import com.valvobex.jbox2d.gl.NetworkUtils

internal class PuzzleActivityInitPuzzleAd5_1(val activity: PuzzleActivity, val adUseType: Int) :
    () -> Unit {
    override fun invoke() {
        // b becomes true only when the activity is resumed, the network is connected and canShowAd
        // allows "puzzle_hint". In that case hintAdFinished runs; otherwise showHintAd runs.
        var b = false
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && NetworkUtils.isNetworkConnected(
                activity.applicationContext
            )
        ) {
            b = AdShowHelper.canShowAd(activity, "puzzle_hint")
        }
        if (b) {
            activity.viewModel().hintAdFinished()
        } else {
            activity.showHintAd(adUseType)
        }
    }
}

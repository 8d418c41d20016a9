/*
 * Reacts to results sent back by puzzle dialogs, chosen by kind: 0 reads puzzle_result_code and
 * any other value reads result_store_code. Under kind 0, get_rewards starts the more-reward ad,
 * and any other code, including a missing one, closes or pauses the game. Under the other kind,
 * reward_item stores the chosen store item on the view model and requests the hint or live ad for
 * it.
 */
package com.valvobex.wallpaper.ui.puzzle

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.ad.PuzzleMoreRewardAd
import androidx.transition.showToast

internal class PuzzleResultListener(private val activity: PuzzleActivity, private val kind: Int) : FragmentResultListener {

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        when (kind) {
            0 -> {
                when (result.getString("puzzle_result_code")) {
                    "get_rewards" -> {
                        // The flag is set first so that PuzzleAdCallback passes on this ad's
                        // events. Both failure paths below clear it again and hide the store's
                        // loading.
                        activity.puzzleViewModel.rewardAdLoading = true
                        if (PuzzleMoreRewardAd.isAdReady()) {
                            if (!PuzzleMoreRewardAd.showAd(activity, true)) {
                                activity.showToast(R.string.network_error)
                                activity.puzzleViewModel.rewardAdLoading = false
                                activity.storeViewModel.hideLoading()
                            }
                        } else {
                            // When no ad is ready, one is loaded instead. A false return is
                            // treated as a network error.
                            if (!PuzzleMoreRewardAd.loadAd(activity)) {
                                activity.showToast(R.string.network_error)
                                activity.puzzleViewModel.rewardAdLoading = false
                                activity.storeViewModel.hideLoading()
                            }
                        }
                    }
                    else -> {
                        if (activity.control.isFinished) {
                            activity.setResultData()
                            activity.finish()
                        } else {
                            activity.showStopDialog(PuzzleOnBack(activity))
                        }
                    }
                }
            }
            else -> {
                when (result.getString("result_store_code")) {
                    "reward_item" -> {
                        val type = result.getInt("result_store_type", 1)
                        activity.puzzleViewModel.storeAmount = result.getInt("store_item_amount", 0)
                        // A missing position gives -1, which skips the request. The amount is
                        // stored even then.
                        val position = result.getInt("store_item_position", -1)
                        if (position >= 0) {
                            activity.puzzleViewModel.storeType = type
                            activity.puzzleViewModel.storePosition = position
                            // Type 1 asks for a hint ad and type 2 for a live ad, each with
                            // request type 5. Any other type does nothing.
                            when (type) {
                                1 -> {
                                    activity.requestHintAd(5)
                                }
                                2 -> {
                                    activity.requestLiveAd(5)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}

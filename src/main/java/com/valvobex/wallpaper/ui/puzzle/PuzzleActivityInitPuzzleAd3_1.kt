/*
 * Applies the result of a reward ad according to its use type. Afterwards it clears the view
 * model's isLoadingAd flag and adLoadCount for every type, including types it does not match.
 */
package com.valvobex.wallpaper.ui.puzzle

import androidx.transition.ToastUtils
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.ViewBindingUtils

internal class PuzzleActivityInitPuzzleAd3_1(
    val activity: PuzzleActivity,
    val adUseType: Int,
    val isSuccess: Boolean
) : () -> Unit {
    override fun invoke() {
        activity.run {
            when (adUseType) {
                1 -> {
                    if (isSuccess) {
                        adDialog?.let { ViewBindingUtils.safeDismiss(it) }
                        control.run {
                            // Adds storeItem2Amount to the coins, or 2 when that amount is zero or
                            // negative. For example, an amount of 3 adds 3 coins and an amount of
                            // 0 adds 2.
                            coins += if (storeItem2Amount > 0) storeItem2Amount else 2
                            applyReward()
                            refreshState()
                        }
                    } else {
                        ToastUtils.showToast(this, R.string.puzzle_live_ad_error_hint)
                    }
                }

                3 -> {
                    if (isSuccess) {
                        binding().sceneLiveBox.dismiss(0)
                        control.run {
                            // Makes a purchase with first argument 2, puzzle type -1 and coinPrice
                            // 0, using the same count rule as type 1.
                            purchase(
                                2,
                                puzzleType = -1,
                                useCount = if (storeItem2Amount > 0) storeItem2Amount else 2,
                                coinPrice = 0
                            )
                        }
                    } else {
                        // On failure, type 3 shows the error as a hint on the live box, whereas
                        // type 1 shows it as a toast.
                        showHint(binding().sceneLiveBox, R.string.puzzle_live_ad_error_hint)
                    }
                }

                // Type 5 passes the success flag to showAdResult, which receives the error text as
                // well.
                5 -> showAdResult(
                    R.string.puzzle_live_ad_error_hint,
                    isSuccess
                )
            }

            viewModel().run {
                isLoadingAd = false
                adLoadCount = 0
            }
        }
    }
}

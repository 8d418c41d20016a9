/*
 * Applies the result of a hint ad according to its use type, then calls hintAdFinished on the view
 * model for every type. On success, type 3 makes a purchase with first argument 1, puzzle type -1
 * and coinPrice 0; on failure it shows the error as a hint on the hint scene. Type 5 passes the
 * success flag to showAdResult.
 */
package com.valvobex.wallpaper.ui.puzzle

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

internal class PuzzleActivityInitPuzzleAd6_1(
    val activity: PuzzleActivity,
    private val adUseType: Int,
    private val isSuccess: Boolean
) : () -> Unit {
    override fun invoke() {
        when (adUseType) {
            3 -> {
                if (isSuccess) {
                    activity.run {
                        control.run {
                            // The count is storeItem1Amount, or 2 when that amount is zero or
                            // negative.
                            purchase(
                                1,
                                puzzleType = -1,
                                useCount = if (storeItem1Amount > 0) storeItem1Amount else 2,
                                coinPrice = 0
                            )
                        }
                    }
                } else {
                    activity.showHint(activity.binding().sceneHint, R.string.puzzle_live_ad_error_hint)
                }
            }

            5 -> activity.showAdResult(
                R.string.puzzle_live_ad_error_hint,
                isSuccess
            )
        }
        activity.viewModel().hintAdFinished()
    }

}

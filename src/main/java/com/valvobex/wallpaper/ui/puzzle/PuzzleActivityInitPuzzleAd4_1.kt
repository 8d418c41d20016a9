/*
 * Shows the puzzle_live_ad_error_hint text by ad use type: as a hint on the hint scene for type 3
 * and as a toast for type 5. Other types show nothing.
 */
package com.valvobex.wallpaper.ui.puzzle

import androidx.transition.ToastUtils
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

internal class PuzzleActivityInitPuzzleAd4_1(val adUseType: Int, val activity: PuzzleActivity) :
    () -> Unit {
    override fun invoke() {
        when (adUseType) {
            3 -> {
                activity.showHint(activity.binding().sceneHint, R.string.puzzle_live_ad_error_hint)
            }

            5 -> {
                ToastUtils.showToast(activity, R.string.puzzle_live_ad_error_hint)
            }
        }
    }
}

/*
 * Reports whether any of the store, hint, ad, reward or live dialogs is active, checking each with
 * ViewBindingUtils.isActive and stopping at the first true result.
 */
package com.valvobex.wallpaper.ui.puzzle

import com.bumptech.glide.ViewBindingUtils

internal class PuzzleActivityInitPuzzleAd11(private val activity: PuzzleActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return ViewBindingUtils.isActive(activity.storeDialog)
                || ViewBindingUtils.isActive(activity.hintDialog)
                || ViewBindingUtils.isActive(activity.adDialog)
                || ViewBindingUtils.isActive(activity.rewardDialog)
                || ViewBindingUtils.isActive(activity.liveDialog)
    }
}

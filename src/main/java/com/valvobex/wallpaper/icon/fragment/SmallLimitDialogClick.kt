/*
 * A click listener that forwards every click to the fragment's openLimitedAd, ignoring the clicked
 * view.
 */
package com.valvobex.wallpaper.icon.fragment

import android.view.View

internal class SmallLimitDialogClick(
    private val fragment: ThemeIconFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        fragment.openLimitedAd()
    }
}

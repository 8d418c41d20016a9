/*
 * Routes a click on one of the dialog's options to its view model, chosen by the constructor
 * index: 0 applies by wallpaper type, 1 targets the lock screen, and any other index applies the
 * default.
 */
package com.valvobex.wallpaper.ui.diy.apply

import android.view.View

class ApplyClickListener(val fragment: DiyApplyDialogFragment, val index: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                fragment.viewModel().applyByType(fragment.requireContext())
            }
            1 -> {
                fragment.viewModel().applyLockScreen(fragment.requireContext())
            }
            else -> {
                fragment.viewModel().applyDefaultWallpaper(fragment.requireContext())
            }
        }
    }
}

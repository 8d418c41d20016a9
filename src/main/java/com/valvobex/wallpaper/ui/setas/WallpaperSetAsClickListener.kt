/*
 * Routes a click on one set-as option to the fragment's ViewModel. Index 0 applies the wallpaper,
 * 1 sets the lock screen, and any other index, such as 2 or -1, sets the default.
 */
package com.valvobex.wallpaper.ui.setas

import android.view.View

class WallpaperSetAsClickListener(
    val fragment: WallpaperSetAsFragment,
    val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> fragment.viewModel.applyWallpaper(fragment.requireContext())
            1 -> fragment.viewModel.setWallpaperLockScreen(fragment.requireContext())
            else -> fragment.viewModel.setWallpaperDefault(fragment.requireContext())
        }
    }


}

/*
 * Sets FLAG_SECURE on the host activity's window when this fragment resumes and clears it when the
 * fragment pauses.
 */
package com.valvobex.wallpaper.ui.base

import android.view.WindowManager

open class BaseFragment2 : WallpaperBaseFragment() {
    override fun onResume() {
        super.onResume()
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

package com.valvobex.wallpaper.ui.base

import android.view.WindowManager

// Prevent the app screen leaked in the screenshot with screen recoding
open class SecureFragment : LogLifecycleFragment() {

    override fun onPause() {
        super.onPause()
        // The window belongs to the activity, so the flag is dropped when this fragment pauses.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, since onPause removed it.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
}

package com.valvobex.wallpaper.ui.base

import android.view.WindowManager
import androidx.fragment.app.DialogFragment

// Prevent the app screen leaked in the screenshot with screen recoding
open class SecureDialogFragment : DialogFragment() {

    override fun onPause() {
        super.onPause()
        // The flag is on the activity's shared window, so it is cleared when paused to keep it off
        // other screens.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume because onPause cleared it.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
}

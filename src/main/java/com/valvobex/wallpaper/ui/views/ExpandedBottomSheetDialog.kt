/*
 * A BottomSheetDialog that is forced fully expanded each time it starts, and whose dismiss
 * swallows any exception from the base dismissal instead of passing it to the caller.
 */
package com.valvobex.wallpaper.ui.views

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandedBottomSheetDialog(context: FragmentActivity) : BottomSheetDialog(context) {
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (ignore: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart so the expanded state is applied on every start, not only the
        // first showing.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

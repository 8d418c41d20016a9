/*
 * Handles a button tap in InstructionsDialog. It asks the companion guard tied to that button
 * whether to close, and passes the dialog to AppHelpers.dismissIfAdded only when the guard returns
 * true.
 */
package com.valvobex.wallpaper.ui.dialog

import android.view.View
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.ui.dialog.InstructionsDialog.Companion.firstDismissGuard
import com.valvobex.wallpaper.ui.dialog.InstructionsDialog.Companion.secondDismissGuard

class DialogClickListener(private val dialog: InstructionsDialog, private val option: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // 0 is the negative button, anything else the positive one
        when (option) {
            0 -> {
                // A null guard, or one that returns false, leaves the dialog open.
                if (firstDismissGuard?.invoke() == true) {
                    AppHelpers.dismissIfAdded(dialog)
                }
            }

            else -> {
                if (secondDismissGuard?.invoke() == true) {
                    AppHelpers.dismissIfAdded(dialog)
                }
            }
        }
    }
}

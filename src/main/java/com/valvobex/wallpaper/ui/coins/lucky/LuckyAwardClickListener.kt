/*
 * Handles the award dialog's two buttons. Each click first dismisses the dialog through
 * AppHelpers, then reports 1 for code 0 or 2 for any other code to the dialog's listener.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import android.view.View
import com.valvobex.wallpaper.misc.util.AppHelpers

internal class LuckyAwardClickListener(
    private val dialog: LuckyAwardDialogFragment,
    private val funType: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (funType) {
            // OK button
            0 -> {
                // Because the listener is nullable, a click with no listener set only closes the
                // dialog.
                AppHelpers.dismissIfAdded(dialog)
                dialog.listener?.onFunCallBack(1)
            }
            // spin-again button
            else -> {
                AppHelpers.dismissIfAdded(dialog)
                dialog.listener?.onFunCallBack(2)
            }
        }
    }
}

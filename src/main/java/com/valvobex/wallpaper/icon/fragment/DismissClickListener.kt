/*
 * Dismisses the held dialog on click; both kind branches call dismiss, so kind does not change the
 * result.
 */
package com.valvobex.wallpaper.icon.fragment

import android.app.Dialog
import android.view.View

class DismissClickListener(
    val dialog: Dialog,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}

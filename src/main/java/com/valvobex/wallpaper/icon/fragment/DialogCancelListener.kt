/*
 * Handles a dialog cancel by branching on kind. Kind 0 treats the target as a ThemeIconFragment
 * and closes its current dialog. Any other kind dismisses the target as a Dialog.
 */
package com.valvobex.wallpaper.icon.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.view.View

class DialogCancelListener(
    val target: View.OnCreateContextMenuListener,
    val kind: Int,
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        when (kind) {
            0 -> {
                val fragment = target as ThemeIconFragment
                // currentDialog must be non-null here or the !! throws; closeDialog runs before
                // onDialogClosed.
                fragment.closeDialog(fragment.currentDialog!!)
                fragment.onDialogClosed()
            }
            else -> {
                val dalog = target as Dialog
                dalog.dismiss()
            }
        }
    }
}

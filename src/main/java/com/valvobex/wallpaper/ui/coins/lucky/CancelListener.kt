/*
 * Implements a dialog cancel callback whose handler takes no action.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import android.content.DialogInterface

internal class CancelListener(private val type: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
    }
}

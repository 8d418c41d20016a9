/*
 * Closes the owner's app list dialog on click, whatever mode it was given; if no dialog is open,
 * the click does nothing.
 */
package com.valvobex.wallpaper.icon.viewmodel

import android.view.View

class DismissClickListener(
    val owner: AppListViewModel,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> owner.appListDialog?.dismiss()
            else -> owner.appListDialog?.dismiss()
        }
    }
}

/*
 * When the app list dialog is dismissed, hides the search field's cursor and soft keyboard, then
 * drops the owner's dialog and adapter.
 */
package com.valvobex.wallpaper.icon.viewmodel

import android.content.Context
import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.FragmentActivity

class SearchDismissListener(
    val searchEditText: EditText,
    activity: FragmentActivity,
    val owner: AppListViewModel
) : DialogInterface.OnDismissListener {

    val context: Context = activity
    override fun onDismiss(dialog: DialogInterface?) {
        try {
            searchEditText.isCursorVisible = false
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(searchEditText.windowToken, 0)
        } catch (e: Exception) {

        }
        // The references are cleared even if hiding the keyboard fails. Later AppInfoCollector
        // emissions and DismissClickListener clicks then find null and skip their work.
        owner.appListDialog = null
        owner.appListAdapter = null
    }
}

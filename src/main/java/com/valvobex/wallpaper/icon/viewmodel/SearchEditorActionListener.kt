/*
 * Handles the search field's send action or Enter key by hiding its cursor and the soft keyboard,
 * and marks that event as consumed.
 */
package com.valvobex.wallpaper.icon.viewmodel

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

class SearchEditorActionListener(
    val searchEditText: EditText,
    activity: FragmentActivity
) : TextView.OnEditorActionListener {
    val context: Context = activity
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_SEND || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            // Hiding happens only on key-up. A send action with a null event hides nothing but is
            // still consumed, and so is Enter's key-down.
            if (event?.action == KeyEvent.ACTION_UP) {
                try {
                    searchEditText.isCursorVisible = false
                    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(searchEditText.windowToken, 0)
                } catch (e: Exception) {

                }
            }
            handled = true
        }

        // Any other action or key returns false, leaving it to the default handling.
        return handled
    }
}

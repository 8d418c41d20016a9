/*
 * Shows the search field's cursor on every touch without consuming the touch.
 */
package com.valvobex.wallpaper.icon.viewmodel

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * A touch on the search field shows its cursor again (the dismiss and editor-action listeners hide
 * it); the touch itself goes on to the field.
 */
class SearchTouchListener(private val searchEditText: EditText) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        searchEditText.isCursorVisible = true
        // Returning false leaves the event unconsumed, so the EditText still receives it and
        // handles focus and cursor placement itself.
        return false
    }
}

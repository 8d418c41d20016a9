/*
 * Positions are NumberPicker values counted from 0, and the strings are its displayed values.
 */
package com.valvobex.view.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** A scrolling wheel of text items, one of which is selected. */
class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    init {
        wrapSelectorWheel = false
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setData(data: List<String>) {
        // Cleared first so the old array is never checked against the new, possibly larger range.
        displayedValues = null
        minValue = 0
        maxValue = maxOf(data.size - 1, 0)
        // An empty list shows a single blank item at position 0.
        displayedValues = data.ifEmpty { listOf("") }.toTypedArray()
    }

    fun setSelectedItemPosition(position: Int, animated: Boolean) {
        // NumberPicker clamps out-of-range values when wrapping is off, so position 9 among five
        // items selects 4.
        value = position
    }

    fun getCurrentItemPosition(): Int = value
}

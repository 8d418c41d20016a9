/*
 * Copies edited text into the view model, with mode 0 going to the title and any other mode to the
 * description, and then refreshes the upload button's state.
 */
package com.valvobex.wallpaper.ui.diy.upload

import android.text.Editable
import android.text.TextWatcher

internal class DiyUploadTextWatcher(
    private val mode: Int,
    private val activity: DiyUploadActivity,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                // A null Editable is stored as an empty string.
                activity.viewModel.title = s?.toString().orEmpty()
                activity.updateUploadButtonState()
            }
            else -> {
                activity.viewModel.description = s?.toString().orEmpty()
                activity.updateUploadButtonState()
            }
        }
    }
}

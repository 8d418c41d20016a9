/*
 * Base DialogFragment whose final dismiss drops any exception from the framework dismissal, and
 * subclasses cannot override it.
 */
package com.valvobex.wallpaper.ui.views

import androidx.fragment.app.DialogFragment

open class SafeDismissDialogFragment : DialogFragment() {

    final override fun dismiss() {
        try {
            super.dismiss()
        } catch (ignore: Exception) {
        }
    }

}

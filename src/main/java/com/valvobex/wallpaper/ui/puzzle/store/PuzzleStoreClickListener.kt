/*
 * Click handler for the store dialog's buttons: action 0 closes the dialog, and any other value
 * opens the coins center for the dialog's source.
 */
package com.valvobex.wallpaper.ui.puzzle.store

import android.view.View

import androidx.fragment.app.FragmentActivity

class PuzzleStoreClickListener(
    private val fragment: PuzzleStoreDialogFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                // requireActivity throws if the fragment is no longer attached.
                val activity: FragmentActivity = fragment.requireActivity()
                PuzzleStoreDialogFragment.openCoinsCenter(activity, fragment.source, null)
            }
        }
    }
}

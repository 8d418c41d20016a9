/*
 * Passes the activity's dialog config to the dialog helper's onDialogShown, then logs a show event
 * under puzzle_props_store.
 */
package com.valvobex.wallpaper.ui.puzzle

import analytics.Analytics

internal class StoreShowAction(private val activity: PuzzleActivity) : () -> Unit {
    override fun invoke() {
        activity.dialogHelper.onDialogShown(activity.dialogConfig())
        Analytics.logEvent(activity.analyticsPage(), "puzzle_props_store", "show")
    }
}

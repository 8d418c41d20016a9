/*
 * Handles two puzzle screen clicks, chosen by kind: 0 for pause and any other value for the props
 * store. The pause path either closes a finished game with its result or asks before stopping,
 * then logs pause_click with the puzzle extras. The store path builds the store dialog from the
 * current hint and live counts and the loaded config, then reports a click event.
 */
package com.valvobex.wallpaper.ui.puzzle

import android.view.View
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.puzzle.emptyPuzzleStore
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.puzzle.store.PuzzleStoreDialogFragment
import analytics.Analytics

internal class PuzzleClickListener(private val activity: PuzzleActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // A finished game closes at once with its result set. An unfinished one shows the
                // stop dialog with PuzzleOnBack as its back action.
                if (activity.control.isFinished) {
                    activity.setResultData()
                    activity.finish()
                } else {
                    activity.showStopDialog(PuzzleOnBack(activity))
                }
                val extras = activity.controlExtras
                activity.wallpaper?.let {
                    AppHelpers.puzzleExtra(extras, it, activity.source)
                }
                AnalyticsLogger.logEvent(
                    extras,
                    "puzzle",
                    "pause_click"
                )
            }
            else -> {
                // The store config's loading marks are cleared before it is passed on. If the
                // config has not arrived yet, an empty store is used.
                activity.storeDialog = PuzzleStoreDialogFragment.newInstance(
                    activity.source,
                    activity.control.storeHintCount,
                    activity.control.storeLiveCount,
                    activity.puzzleViewModel.config.value?.store?.apply { clearAllLoading() } ?: emptyPuzzleStore(),
                    PuzzleStoreDialogClick(activity),
                    activity.adTouchListener
                )
                activity.storeDialog?.let { AppHelpers.showIfAllowed(it, activity.supportFragmentManager, activity.TAG) }
                Analytics.reportEvent(activity.controlExtras, "puzzle_props_store", "click")
            }
        }
    }
}

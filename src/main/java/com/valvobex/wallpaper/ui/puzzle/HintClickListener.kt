/*
 * Pauses the game and, for ids other than 8, picks a listed piece if a hint remains, finds the
 * path-view item sharing its tag, applies the hint and spends one; with no hints left it calls
 * buyProp(3) instead. The click is logged in every case.
 */
package com.valvobex.wallpaper.ui.puzzle

import analytics.Analytics
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvobex.wallpaper.data.model.puzzle.PuzzlePiece
import com.valvobex.wallpaper.misc.report.CrashReporter
import kotlin.random.Random

internal class HintClickListener(private val activity: PuzzleActivity) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        activity.pauseGame()
        // A value of 8 only reports the click
        if (itemId != 8) {
            if (activity.control.hintItems >= 1) {
                // With two or more items the index comes from the fully visible range; with one or
                // none it is 0, and on an empty list getOrNull then gives a null piece, so nothing
                // happens.
                val index = if (activity.adapter.itemCount > 1) {
                    (activity.binding.pieceList.layoutManager as? LinearLayoutManager)?.let {
                        try {
                            // If no item is fully visible, both positions are -1, so the
                            // equal-position branch yields -1 and no hint is applied.
                            val firstIndex = it.findFirstCompletelyVisibleItemPosition()
                            val lastIndex = it.findLastCompletelyVisibleItemPosition()
                            if (firstIndex != lastIndex) {
                                // nextInt excludes its upper bound, so positions 2 to 5 give 2, 3
                                // or 4 and never the last fully visible item.
                                Random.nextInt(firstIndex, lastIndex)
                            } else {
                                firstIndex
                            }
                        } catch (e: Exception) {
                            CrashReporter.recordException(e)
                            -1
                        }
                    } ?: -1
                } else {
                    0
                }
                val piece: PuzzlePiece? = activity.adapter.items.getOrNull(index)
                if (index != -1 && piece != null && piece.tag != "default_tag") {
                    val item = activity.binding.pathView.findItemByTag(piece.tag)
                    if (item != null) {
                        activity.applyHint(item)
                        activity.control.useHintProp()
                    }
                }
            } else {
                activity.buyProp(3)
            }
        }
        Analytics.logEvent(activity.analyticsPage(), "puzzle_props", "hint_click")
    }
}

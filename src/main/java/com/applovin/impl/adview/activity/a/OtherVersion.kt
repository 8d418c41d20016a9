/*
 * Passes each touch to the handler stored on PuzzleStoreDialogFragment's companion, if one is set.
 * It always reports the touch as consumed, even when no handler ran.
 */
package com.applovin.impl.adview.activity.a

// The last kind of the touch listener e_2: the touch handler that another version of the puzzle
// store dialog kept on its companion (this version's PuzzleStoreDialogFragment holds its own).
// Nothing builds an e_2 with this kind, so this file stays out of the build (see the README).

import android.view.MotionEvent
import com.valvobex.wallpaper.ui.puzzle.store.PuzzleStoreDialogFragment

fun onPuzzleStoreTouch(event: MotionEvent): Boolean {
                with(PuzzleStoreDialogFragment) {
                    touchEventHandler?.invoke(event)
                }
                return true
}

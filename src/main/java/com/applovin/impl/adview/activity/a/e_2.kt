package com.applovin.impl.adview.activity.a

import android.view.MotionEvent
import android.view.View
import com.valvobex.wallpaper.ui.dialog.GeneralAdDialogFragment
import com.valvobex.wallpaper.ui.puzzle.store.PuzzleStoreDialogFragment

/** Shared touch listener; [kind] selects which handler receives the event. */
class e_2(val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Every kind reports the touch as consumed; kinds 0 and 1, the AppLovin ad view's own touch
        // handlers, are in LibraryInternals.kt.
        return when (kind) {
            2 -> {
                // The touch counts as handled even when no handler is set.
                with(GeneralAdDialogFragment) {
                    onTouch?.invoke(event)
                }
                true
            }
            else -> {
                // Any kind other than 2 lands here.
                with(PuzzleStoreDialogFragment) {
                    touchEventHandler?.invoke(event)
                }
                true
            }
        }
    }
}

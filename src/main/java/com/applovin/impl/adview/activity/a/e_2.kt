package com.applovin.impl.adview.activity.a

import android.view.MotionEvent
import android.view.View
import com.applovin.impl.adview.d_2
import com.valvobex.wallpaper.ui.dialog.GeneralAdDialogFragment
import com.valvobex.wallpaper.ui.puzzle.store.PuzzleStoreDialogFragment

/** Shared touch listener; [kind] selects which handler receives the event. */
class e_2(val kind: Int) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Kinds 0 and 1 return the delegate's result. Every other kind reports the touch as
        // consumed.
        return when (kind) {
            0 -> {
                c_2.b(event, view)
            }
            1 -> {
                d_2.a(event, view)
            }
            2 -> {
                // The touch counts as handled even when no handler is set.
                with(GeneralAdDialogFragment) {
                    touchEventHandler?.invoke(event)
                }
                true
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here.
                with(PuzzleStoreDialogFragment) {
                    touchEventHandler?.invoke(event)
                }
                true
            }
        }
    }
}

package runnable

import com.yalantis.ucrop.view.PathOverlayView

/** Frees the copy of the first touch a completed path no longer needs. */
class ClearPathRunnable(private val view: PathOverlayView) : Runnable {
    override fun run() {
        view.firstDownEvent?.recycle()
        view.firstDownEvent = null
    }
}

/*
 * The overlay hands its Path object to implementers when the path is reset, and passes on each
 * MotionEvent it forwards.
 */
package listener

import android.graphics.Path
import android.view.MotionEvent

/** Told of the crop path an overlay holds, and of the touches it hands on to the image. */
interface CropPathChangeListener {
    fun onPathReset(path: Path)

    fun onPathChanged(event: MotionEvent)
}

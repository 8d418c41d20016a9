/*
 * Turns four corner points into a closed four-sided path.
 */
package geometry

import android.graphics.Path

object PathBoundsUtils {
    /** Makes [path] the outline of the image whose four corners [corners] holds as x,y pairs. */
    @JvmStatic
    fun alignBoundsOnImageShape(path: Path, corners: FloatArray) {
        path.reset()
        // The path is reset first, so fewer than eight floats leave it empty; points are joined in
        // array order, so the corners must run around the shape.
        if (corners.size < 8) return
        path.moveTo(corners[0], corners[1])
        path.lineTo(corners[2], corners[3])
        path.lineTo(corners[4], corners[5])
        path.lineTo(corners[6], corners[7])
        path.close()
    }
}

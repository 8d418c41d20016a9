/*
 * Maps the drawn path into bitmap coordinates at construction, then in the background clips the
 * bitmap to the path's bounds and writes a PNG; the callback gets the file uri and size, or the
 * error.
 */
package croptask

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.os.AsyncTask
import com.yalantis.ucrop.callback.BitmapCropCallback
import java.io.File
import java.lang.ref.WeakReference

/**
 * Crops [bitmap] along [path], a shape or a free-hand outline drawn over the crop view, into a PNG
 * at [outputPath] that is transparent outside the outline. [imageMatrix] is the matrix the crop
 * view shows the bitmap with, so the outline maps back onto the bitmap through its inverse.
 */
@Suppress("DEPRECATION")
class PathCropTask(
    context: Context,
    private val bitmap: Bitmap,
    imageMatrix: Matrix,
    path: Path,
    private val outputPath: String,
    private val callback: BitmapCropCallback,
) : AsyncTask<Void, Void, Throwable?>() {
    private val context = WeakReference(context)
    /**
     * Copied so that transforming it leaves the caller's path untouched.
     */
    private val bitmapPath = Path(path)
    private var width = 0
    private var height = 0

    init {
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        bitmapPath.transform(inverse)
    }

    override fun doInBackground(vararg params: Void?): Throwable? = try {
        val bounds = RectF()
        bitmapPath.computeBounds(bounds, true)
        // intersect clips bounds to the bitmap; e.g. a 1000x800 bitmap and path bounds
        // (-50,100)-(300,400) give (0,100)-(300,400), a 300x300 PNG.
        if (!bounds.intersect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())) {
            throw IllegalStateException("the crop path is outside the image")
        }
        // toInt truncates, and coerceAtLeast(1) keeps createBitmap from getting a zero size.
        width = bounds.width().toInt().coerceAtLeast(1)
        height = bounds.height().toInt().coerceAtLeast(1)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(result).apply {
            // The shift puts the bounds' corner at (0,0); pixels outside the clip stay transparent
            // in the new ARGB bitmap.
            translate(-bounds.left, -bounds.top)
            clipPath(bitmapPath)
            drawBitmap(bitmap, 0f, 0f, null)
        }
        // PNG keeps that alpha; the quality of 100 is ignored for PNG.
        File(outputPath).outputStream().use { result.compress(Bitmap.CompressFormat.PNG, 100, it) }
        null
    } catch (t: Throwable) {
        t
    }

    override fun onPostExecute(result: Throwable?) {
        // Once the context has been collected, neither callback runs.
        if (context.get() == null) return
        if (result == null) {
            callback.onBitmapCropped(Uri.fromFile(File(outputPath)), width, height)
        } else {
            callback.onCropFailure(result)
        }
    }
}

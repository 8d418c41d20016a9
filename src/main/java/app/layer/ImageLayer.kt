/*
 * Gives the uri of the image a layer was made from, which may be null.
 */
package app.layer

import android.net.Uri

/** A layer made from a picked image, known by the image's uri. */
interface ImageLayer {
    val uri: Uri?
}

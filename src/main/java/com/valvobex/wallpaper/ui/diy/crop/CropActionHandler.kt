/*
 * Handles the crop toolbar's preview and back actions for two kinds of host, chosen by action:
 * with 0 the host is cast to CropActivity, otherwise to DiyPhotoActivity. For the crop host,
 * preview crops the image either to the rectangle or along a shape or drawn path, and
 * CropInteractionHandler then sets the result and finishes. Back deletes the output file and
 * cancels. For the photo host, preview opens DiyPreviewActivity with data passed through the
 * holder, and back just finishes. Undo and redo do nothing.
 */
package com.valvobex.wallpaper.ui.diy.crop

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.data.model.diy.emptyDiyWallpaper
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.diy.photo.DiyPhotoActivity
import com.valvobex.wallpaper.ui.diy.preview.DiyPreviewActivity
import com.valvobex.wallpaper.ui.diy.views.ToolBarListener
import holder.DataHolder as IntentDataHolder
import croptask.PathCropTask
import java.io.File
import androidx.transition.getDataColumn
import androidx.transition.launchSafely

class CropActionHandler(
    private val host: BaseActivity<*>,
    private val action: Int,
) : ToolBarListener {

    override fun onPreview() {
        // Any other host type combined with action 0 fails this cast with a ClassCastException.
        if (action == 0) {
            (host as CropActivity).apply {
                val view = gestureCropImageView
                val compressFormat = Bitmap.CompressFormat.PNG
                val cropCallback = CropInteractionHandler(this)
                val viewBitmap = view.viewBitmap
                val cropPath = cropPath
                if (viewBitmap == null) {
                    // A missing bitmap is reported as an error, so the activity finishes with the
                    // error result instead of cropping.
                    cropCallback.onCropError(IllegalStateException("image not set"))
                } else if (cropPath == null) {
                    // Without a shape or a drawn path the image is cropped to the crop rectangle;
                    // the view first snaps the image into its bounds.
                    view.cropAndSaveImage(compressFormat, 100, cropCallback)
                } else {
                    // With a shape or a drawn path the image is cropped along it.
                    view.cancelAllAnimations()
                    // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks rather
                    // than wait in the default serial queue.
                    PathCropTask(view.context, viewBitmap, view.imageMatrix, cropPath, view.imageOutputPath, cropCallback)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                }
            }
        } else {
            val host = host as DiyPhotoActivity
            // Types 3 and 4 start from an empty wallpaper of that type; any other type carries the
            // input URI as imgUrl, or an empty string when there is none.
            val wallpaper = when (host.diyType) {
                3 -> emptyDiyWallpaper(3)
                4 -> emptyDiyWallpaper(4)
                else -> {
                    DiyWallpaper().apply {
                        imgUrl = host.inputUri?.toString() ?: ""
                    }
                }
            }
            val source = host.source
            val i = Intent(host, DiyPreviewActivity::class.java)
            // These values travel through the holder under string keys, not as intent extras, and
            // diy_type is always put as 1 whatever host.diyType is.
            IntentDataHolder.put(source, "source")
            IntentDataHolder.put(1, "diy_type")
            IntentDataHolder.put(wallpaper, "diy_wallpaper")
            IntentDataHolder.put(0, "diy_preview_mode")
            host.galleryLauncher.launchSafely(i)
        }
    }

    /**
     * Cancelling first turns the output URI into a file path, so that any file at the output
     * location can be removed before the crop screen closes.
     */
    override fun onToolBarBack() {
        if (action == 0) {
            (host as CropActivity).apply {
                val context = this
                var outputPath: String?
                if (DocumentsContract.isDocumentUri(context, outputUri)) {
                    if ("com.android.externalstorage.documents" == outputUri.authority) {
                        val docId = DocumentsContract.getDocumentId(outputUri)
                        // An id such as primary:Pictures/a.png splits into the volume primary and
                        // a relative path, giving the external storage directory plus
                        // /Pictures/a.png; any other volume gives null.
                        val split = docId.split(":").toTypedArray()
                        val type = split[0]
                        outputPath = if ("primary".equals(type, ignoreCase = true)) {
                            Environment.getExternalStorageDirectory()
                                .toString() + "/" + split[1]
                        } else {
                            null
                        }
                    } else if ("com.android.providers.downloads.documents" == outputUri.authority) {
                        val id = DocumentsContract.getDocumentId(outputUri)
                        val contentUri = id?.let {
                            if (!TextUtils.isEmpty(it)) {
                                try {
                                    return@let ContentUris.withAppendedId(
                                        Uri.parse("content://downloads/public_downloads"),
                                        java.lang.Long.valueOf(it)
                                    )
                                } catch (e: NumberFormatException) {
                                    Log.i("FileUtils", e.message.orEmpty())
                                    return@let null
                                }
                            }
                            null
                        }
                        outputPath = contentUri?.run { getDataColumn(context, this, null, null) }
                    } else if ("com.android.providers.media.documents" == outputUri.authority) {
                        val docId = DocumentsContract.getDocumentId(outputUri)
                        // An id such as image:15 picks the images collection and queries the row
                        // with _id 15; types other than image, video and audio give no path.
                        val split = docId.split(":").toTypedArray()
                        val type = split[0]
                        var contentUri: Uri? = null
                        if ("image" == type) {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        } else if ("video" == type) {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        } else if ("audio" == type) {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                        outputPath = contentUri?.let {
                            getDataColumn(
                                context,
                                it,
                                "_id=?",
                                arrayOf(split[1])
                            )
                        }
                    } else {
                        outputPath = null
                    }
                } else if ("content".equals(outputUri.scheme, ignoreCase = true)) {
                    outputPath =
                        if ("com.google.android.apps.photos.content" == outputUri.authority) {
                            outputUri.lastPathSegment
                        } else {
                            getDataColumn(context, outputUri, null, null)
                        }
                } else if ("file".equals(outputUri.scheme, ignoreCase = true)) {
                    outputPath = outputUri.path
                } else {
                    outputPath = null
                }
                // Nothing is deleted when no path was found or the file does not exist, and the
                // activity reports RESULT_CANCELED either way.
                if (!outputPath.isNullOrEmpty() && File(outputPath).exists()) {
                    File(outputPath).delete()
                }
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } else {
            // The photo host finishes without setting a result.
            val activity = host as DiyPhotoActivity
            activity.finish()
        }
    }

    override fun onUndo() = Unit

    override fun onRedo() = Unit
}

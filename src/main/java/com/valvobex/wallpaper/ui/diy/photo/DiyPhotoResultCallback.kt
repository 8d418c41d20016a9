/*
 * Handles two kinds of activity result, chosen by type. With 0 it expects an ActivityResult and,
 * on RESULT_OK, copies the returned intent's output_uri extra into the activity's inputUri. With
 * any other type it expects a picked Uri, builds a crop intent toward a new crop Uri, and launches
 * it through the activity's cameraLauncher.
 */
package com.valvobex.wallpaper.ui.diy.photo

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valvobex.wallpaper.ui.diy.resource.newCropImageUri
import androidx.transition.launchSafely

class DiyPhotoResultCallback(
    val activity: DiyPhotoActivity,
    val type: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let {
                        it.getParcelableExtra<Uri>("input_uri")
                        activity.inputUri = it.getParcelableExtra("output_uri")
                    }
                }
            }

            else -> {
                result as Uri?
                if (result == null) return
                val cropUri = newCropImageUri()
                val intent =
                    retrofit2.a.cropIntent(
                        activity,
                        activity.source,
                        "",
                        result,
                        cropUri
                    )
                activity.cameraLauncher.launchSafely(intent)
            }
        }
    }
}

/*
 * Handles the results of the bridge's three launchers, with the branch fixed per instance by its
 * type code. When every permission is granted it opens the album; otherwise it shows a dialog that
 * can open the app settings. A crop result passes its input and output uri extras to
 * onImageSelected. An album pick is resolved to a file path on the IO dispatcher and checked on
 * Default for existence, format and a 10 MB limit. A file that passes either goes on to crop or is
 * delivered uncropped.
 */
package com.valvobex.wallpaper.ui.diy.utils

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toUri
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.ui.dialog.InstructionsDialog
import com.valvobex.wallpaper.ui.diy.dataProjectionCopy
import com.valvobex.wallpaper.ui.diy.getImageFormat
import com.valvobex.wallpaper.ui.diy.imageExtensions
import com.valvobex.wallpaper.ui.diy.resource.newCropImageUri
import com.valvobex.wallpaper.ui.diy.video.queryColumnString
import analytics.Analytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import androidx.transition.launchSafely

// type 0: permission request result, 1: crop result, otherwise: picked album image
class DiyGetImageBridgeCallback<T>(
    private val bridge: DiyGetImageBridge,
    private val type: Int
) : ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        val activity = bridge.activity
        when (type) {
            0 -> {
                // Maps each permission to whether it was granted; an empty map makes all() true,
                // so the album opens.
                val permissions = result as Map<*, *>
                if (permissions.values.all { it as Boolean }) {
                    bridge.albumLauncher.launchSafely("image/*")
                } else {
                    // The texts and guards are set on InstructionsDialog itself, before a new
                    // instance is created and shown below.
                    with(InstructionsDialog) {
                        titleText = bridge.getString(R.string.permission_error)
                        contentText =
                            bridge.getString(
                                R.string.permission_rational,
                                bridge.getString(R.string.app_name)
                            )
                        negativeText = bridge.getString(R.string.dismiss)
                        positiveText = bridge.getString(R.string.settings)
                        firstDismissGuard = {
                            true
                        }
                        // Both guards return true; only the second also opens the app settings
                        // page.
                        secondDismissGuard = {
                            Analytics.openAppSettings(activity)
                            true
                        }
                    }
                    AppHelpers.showIfAllowed(InstructionsDialog(), activity.supportFragmentManager, "DiyGetImageBridge")
                }
            }

            1 -> {
                val activityResult = result as ActivityResult
                // A cancelled crop, or one with no data intent, delivers nothing, and
                // onImageSelected is not called.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activityResult.data?.let {
                        @Suppress("DEPRECATION")
                        val inputUri = it.getParcelableExtra<Uri>("input_uri")
                        @Suppress("DEPRECATION")
                        val outputUri = it.getParcelableExtra<Uri>("output_uri")
                        bridge.onImageSelected?.invoke(inputUri, outputUri)
                    }
                }
            }

            else -> {
                // GetContent returns null when the user backs out without picking, and then
                // nothing happens.
                val uri = result as Uri?
                if (uri != null) {
                    // The work runs in the bridge's scope and ends with it.
                    bridge.coroutineScope.launch(Dispatchers.IO) {
                        val path =
                            queryColumnString(activity.applicationContext, uri, dataProjectionCopy)
                        val isValid = withContext(Dispatchers.Default) {
                            val file = File(path)
                            // A missing file is rejected with no toast.
                            if (!file.exists()) return@withContext false
                            val imageType = getImageFormat(path)
                            if (!imageExtensions.contains(imageType)) {
                                val message = bridge.getString(
                                    R.string.diy_select_image_format_fail
                                )
                                // Toasts need the main thread, and this block runs on the Default
                                // dispatcher.
                                activity.runOnUiThread {
                                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                                }
                                return@withContext false
                            }
                            val allowMaxSize = 10
                            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes; a file of exactly
                            // that size passes, and one byte more fails.
                            if (file.length() > allowMaxSize * 1024 * 1024) {
                                val message = bridge.getString(
                                    R.string.diy_action_select_image_size_fail,
                                    allowMaxSize
                                )
                                activity.runOnUiThread {
                                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                                }
                                return@withContext false
                            }
                            return@withContext true
                        }
                        if (!isValid) return@launch
                        if (bridge.cropEnabled) {
                            // Each crop gets a fresh destination uri from newCropImageUri.
                            val destinationUri =
                                newCropImageUri()
                            // The crop launcher is started from the IO dispatcher, not from the
                            // main thread.
                            bridge.cropLauncher.launchSafely(retrofit2.a.cropIntent(
                                    activity,
                                    bridge.description,
                                    bridge.title,
                                    uri,
                                    destinationUri,
                                    null,
                                    null
                                ))
                        } else {
                            // Here onImageSelected runs on an IO thread, while the crop branch
                            // calls it from the activity result callback on the main thread.
                            val resultUri = path.toUri()
                            bridge.onImageSelected?.invoke(resultUri, resultUri)
                        }
                    }
                }
            }
        }
    }
}

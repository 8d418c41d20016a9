/*
 * Handles the three activity results of the background-chooser screen, chosen by mode: a
 * permission map, a crop ActivityResult, or a picked image Uri. Granted permissions open the album
 * picker, and denied ones show a dialog that links to the app's settings. A successful crop opens
 * the editor with its output Uri. A picked image is passed to the screen on an IO coroutine.
 */
package com.valvobex.wallpaper.ui.diy.background

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.misc.util.AppDispatchers
import com.valvobex.wallpaper.ui.dialog.InstructionsDialog
import kotlinx.coroutines.launch
import androidx.transition.launchSafely

/**
 * Result callback of [DiyChoseBgActivity].
 * [mode] 0: permission request result, 1: crop result, otherwise: image picked from the album.
 */
class DiyChoseBgResultCallback(
    private val activity: DiyChoseBgActivity,
    private val mode: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = result as Map<String, Boolean>
                if (permissions.values.all { it }) {
                    activity.choseAlbumLauncher.launchSafely("image/*")
                } else {
                    // Texts and clicks are set on InstructionsDialog itself before the instance
                    // below is built and shown.
                    InstructionsDialog.setTitle(activity.getString(R.string.permission_error))
                    InstructionsDialog.setMessage(
                        activity.getString(R.string.permission_rational, activity.getString(R.string.app_name))
                    )
                    InstructionsDialog.setNegativeText(activity.getString(R.string.dismiss))
                    InstructionsDialog.setPositiveText(activity.getString(R.string.settings))
                    InstructionsDialog.setNegativeClick { }
                    // The positive button opens the system details page for this app, addressed by
                    // a package Uri built from the activity's package name.
                    InstructionsDialog.setPositiveClick {
                        activity.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.packageName, null)
                            )
                        )
                    }
                    val instructionsDialog = InstructionsDialog()
                    AppHelpers.showIfAllowed(instructionsDialog, activity.supportFragmentManager, activity.TAG)
                }
            }
            1 -> {
                val activityResult = result as ActivityResult
                // A cancelled crop, a null data Intent or a missing output_uri extra all leave the
                // screen as it is.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data
                    if (data != null) {
                        val inputUri = data.getParcelableExtra<Uri>("input_uri")
                        val outputUri = data.getParcelableExtra<Uri>("output_uri")
                        if (outputUri != null) {
                            activity.openEditor(outputUri)
                        }
                    }
                }
            }
            else -> {
                // A null Uri is ignored.
                val uri = result as Uri?
                if (uri != null) {
                    // The screen's handler resolves and crops the picked image in its own job, which
                    // is cancelled with the activity's lifecycle.
                    activity.lifecycleScope.launch(AppDispatchers.IO) {
                        activity.onChoseAlbumResult(uri)
                    }
                }
            }
        }
    }
}

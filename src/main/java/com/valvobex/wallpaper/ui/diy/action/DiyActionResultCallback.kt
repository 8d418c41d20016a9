/*
 * Routes activity results from DiyActionActivity's launchers: a permission check gates opening the
 * video picker, and a picked video is passed on to the preview screen.
 */
package com.valvobex.wallpaper.ui.diy.action

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.valvobex.wallpaper.misc.util.AppDispatchers
import kotlinx.coroutines.launch

// kind 0 handles the permission request result, any other kind handles the picked video
class DiyActionResultCallback<T>(private val activity: DiyActionActivity, private val kind: Int) :
    ActivityResultCallback<T> {

    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                // The kind must match the launcher's result type, because a mismatched result
                // fails this cast.
                @Suppress("UNCHECKED_CAST")
                val permissions = result as Map<String, Boolean>
                // An empty result counts as granted
                if (permissions.all { it.value }) {
                    activity.pickVideoLauncher.launchSafely("video/*")
                } else {
                    activity.showPermissionDeniedDialog()
                }
            }

            else -> {
                // A null Uri is dropped with no action.
                val uri = result as Uri?
                if (uri != null) {
                    // Preview navigation runs on AppDispatchers.IO inside lifecycleScope, so it is
                    // cancelled if the activity is destroyed first.
                    activity.lifecycleScope.launch(AppDispatchers.IO) {
                        goVideoPreviewActivity(activity, uri)
                    }
                }
            }
        }
    }
}

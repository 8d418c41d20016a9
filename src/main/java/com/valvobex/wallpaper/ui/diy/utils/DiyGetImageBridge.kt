package com.valvobex.wallpaper.ui.diy.utils

import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.valvobex.wallpaper.ui.diy.storagePermissions
import com.valvobex.wallpaper.ui.diy.imagePermissions
import kotlinx.coroutines.CoroutineScope
import androidx.transition.hasPermissions
import androidx.transition.launchSafely

class DiyGetImageBridge(
    val activity: AppCompatActivity,
    coroutineScope: CoroutineScope
) : LifecycleEventObserver {

    /**
     * Called with the input and output uri; when crop is off both arguments are the same uri,
     * built from the file path.
     */
    var onImageSelected: ((Uri?, Uri?) -> Unit)? = null

    val coroutineScope: CoroutineScope = coroutineScope

    /**
     * Type 0 routes results to the permission branch of the callback, 1 to the crop branch and 2
     * to the album branch.
     */
    val permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            DiyGetImageBridgeCallback(this, 0)
    )
    val cropLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DiyGetImageBridgeCallback(this, 1)
    )
    val albumLauncher = activity.registerForActivityResult(
        ActivityResultContracts.GetContent(),
        DiyGetImageBridgeCallback(this, 2)
    )

    /**
     * title and description are passed, as the bridge's fields, into the crop intent.
     */
    var title: String = ""
    var description: String = ""
    /**
     * launchImagePicker sets this back to true on every call, so a caller that wants no crop must
     * set it false after calling launchImagePicker and before the pick returns.
     */
    var cropEnabled: Boolean = true

    init {
        activity.lifecycle.addObserver(this)
    }

    fun getString(resId: Int, vararg formatArgs: Any): String {
        return activity.getString(resId, *formatArgs)
    }

    fun launchImagePicker() {
        cropEnabled = true
        val context = activity.applicationContext
        // Below API 33 the storage permission set is checked, and from API 33 on the image
        // permission set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (hasPermissions(context, storagePermissions)) {
                albumLauncher.launchSafely("image/*")
            } else {
                permissionLauncher.launchSafely(storagePermissions)
            }
        } else {
            if (hasPermissions(context, imagePermissions)) {
                albumLauncher.launchSafely("image/*")
            } else {
                permissionLauncher.launchSafely(imagePermissions)
            }
        }
    }

    /**
     * Nulling the callback on destroy keeps results that arrive later from calling into a dead
     * screen.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                onImageSelected = null
            }

            else -> {}
        }
    }
}

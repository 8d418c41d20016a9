/*
 * Opens the wallpaper download dialog fragment for the activity's current wallpaper and passes the
 * activity's source in the fragment arguments.
 */
package com.valvobex.wallpaper.ui.detail

import androidx.core.os.bundleOf
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.ui.feed.DialogWallpaperDownloadFragment

internal class DownloadDialogHandler(private val activity: WallpaperDetailTestActivity) :
    (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        // When the activity has no wallpaper, nothing is shown.
        activity.wallpaper?.let { wallpaper ->
            val source = activity.source
            val fragment = DialogWallpaperDownloadFragment().apply {
                // The arguments go in under the keys "wallpaper" and "source".
                arguments = bundleOf("wallpaper" to wallpaper, "source" to source)
            }
            AppHelpers.showIfAllowed(fragment, activity.supportFragmentManager, activity.TAG)
        }
    }
}

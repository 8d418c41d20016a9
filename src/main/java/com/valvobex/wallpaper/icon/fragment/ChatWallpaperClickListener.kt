/*
 * Routes clicks on the chat wallpaper screen to the fragment, and the integer action fixed at
 * construction picks the behaviour. Actions 0 and 1 hide or show the preview unless the fragment
 * reports busy. Action 2 logs an event and opens the help screen. Action 3 saves the wallpaper
 * once the storage permission is in place. Any other value toggles the preview image.
 */
package com.valvobex.wallpaper.icon.fragment

import analytics.Analytics
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.icon.ui.ChatWallpaperHelpActivity

class ChatWallpaperClickListener(
    private val fragment: ChatWallpaperFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Preview changes are ignored while the fragment reports it is busy.
                if (!fragment.isBusy()) {
                    fragment.setPreviewVisible(false)
                }
            }

            1 -> {
                if (!fragment.isBusy()) {
                    // The preview is reopened only while the guide view is actually on screen.
                    if (fragment.binding.guideView.isShown) {
                        fragment.setPreviewVisible(true)
                    }
                }
            }

            2 -> {
                Analytics.logEvent("w_theme_chat", "guide")
                ChatWallpaperHelpActivity.openHelp(fragment.requireActivity())
            }

            3 -> {
                // The view is disabled before branching, so further taps cannot start another
                // permission request or save while this one is pending.
                view.isEnabled = false
                // Below Android 13 the write-storage permission is checked. From Android 13 on,
                // READ_MEDIA_IMAGES is checked instead. Either denial requests that permission
                // with request code 100, which the fragment's permission result receives.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    && ActivityCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        100
                    )
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && ActivityCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.requestPermissions(
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 100
                    )
                } else {
                    // Reached only when the permission for the running API level is already
                    // granted.
                    fragment.saveWallpaper()
                }
            }

            else -> {
                // Taps are ignored until the fragment marks the preview ready. previewOn, the
                // toggle icon and the image visibility are changed together so they stay in step.
                if (fragment.previewReady) {
                    Analytics.logEvent("w_theme_show", "click")
                    if (fragment.previewOn) {
                        fragment.previewOn = false
                        fragment.binding.previewToggle.setImageResource(R.drawable.preview_on)
                        fragment.binding.previewImage.visibility = View.INVISIBLE
                    } else {
                        fragment.previewOn = true
                        fragment.binding.previewToggle.setImageResource(R.drawable.preview_off)
                        fragment.binding.previewImage.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}

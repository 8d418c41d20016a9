/*
 * Routes a tap on one of the wallpaper screen's buttons to WallpaperscreenFragment, using the
 * action code fixed when the listener is built, so one class serves several buttons. Preview and
 * lock taps are dropped while the fragment reports an ad as shown. Apply runs the fragment's
 * download-and-apply work on an IO coroutine. Any other code toggles the preview overlay. The
 * listener keeps no state of its own and reads and writes the fragment's fields and binding
 * directly.
 */
package com.valvobex.wallpaper.icon.fragment

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import analytics.Analytics
import androidx.lifecycle.lifecycleScope
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.icon.model.ApplyStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * action selects the branch in onClick. Any value other than 0, 1 or 2 reaches the final else
 * branch.
 */
class WallpaperClickListener(val fragment: WallpaperscreenFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            ACTION_PREVIEW -> {
                if (!fragment.isAdShown()) {
                    // The only difference from the lock branch is this flag: false here, true
                    // there.
                    fragment.downloadAndApplyWallpaper(false)
                }
            }

            ACTION_LOCK -> {
                // isShown is true only when the button and all of its ancestors are visible, so
                // taps while the lock button is hidden do nothing.
                if (!fragment.isAdShown() && fragment.binding.lockButton.isShown) {
                    fragment.downloadAndApplyWallpaper(true)
                }
            }

            ACTION_APPLY -> {
                // The button is disabled first so repeated taps cannot start a second apply. In
                // this listener, only the failure branch below turns it back on.
                fragment.setApplyEnabled(false)
                // Before API 24 (N) the platform cannot set a lock screen wallpaper on its own.
                // Position 0 is the page previewed with the lockscreen drawable, so it fails at
                // once with a toast.
                if (fragment.position == 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    // requireContext throws if the fragment is no longer attached when the tap
                    // arrives.
                    val context = fragment.requireContext()
                    val message = fragment.resources.getString(R.string.wallpaper_set_failed)
                    val inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val layout = inflater.inflate(R.layout.custom_toast, null)
                    val textView = layout.findViewById<TextView>(R.id.custom_toast_text)
                    textView.text = message
                    Toast(context).apply {
                        view = layout
                        show() }
                    fragment.setApplyEnabled(true)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Only on Android 12 and later does the view model get APPLYING before the
                        // work starts. On older versions this listener leaves the status
                        // unchanged.
                        fragment.viewModel.setApplyStatus(ApplyStatus.APPLYING)
                    }
                    // lifecycleScope cancels this coroutine when the fragment's lifecycle is
                    // destroyed. Dispatchers.IO keeps the download off the main thread.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        fragment.downloadAndApplyWallpaperAction()
                    }
                }
            }

            // ACTION_PREVIEW_PIC: toggles the lock/home screen preview overlay
            else -> {
                // Until fragment.isLoading is true, taps here are ignored and nothing is logged.
                if (fragment.isLoading) {
                    Analytics.logEvent("w_theme_show", "click")
                    // isFirstVisit works as an overlay-shown flag: when it is true, a tap hides
                    // the overlay and shows preview_on; when it is false, a tap shows the overlay.
                    if (fragment.isFirstVisit) {
                        fragment.isFirstVisit = false
                        fragment.binding.previewToggle.setImageResource(R.drawable.preview_on)
                        fragment.binding.previewOverlay.visibility = View.INVISIBLE
                    } else {
                        fragment.isFirstVisit = true
                        fragment.binding.previewToggle.setImageResource(R.drawable.preview_off)
                        fragment.binding.previewOverlay.visibility = View.VISIBLE
                        // The overlay image follows the page: position 0 gets the lockscreen
                        // picture and every other position gets the homescreen picture.
                        if (fragment.position == 0) {
                            fragment.binding.previewOverlay.setImageResource(R.drawable.lockscreen)
                        } else {
                            fragment.binding.previewOverlay.setImageResource(R.drawable.homescreen)
                        }

                    }

                }

            }
        }
    }

    companion object {
        const val ACTION_PREVIEW = 0
        const val ACTION_LOCK = 1
        const val ACTION_APPLY = 2
        const val ACTION_PREVIEW_PIC = 3
    }
}

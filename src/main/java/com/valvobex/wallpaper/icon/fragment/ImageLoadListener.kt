/*
 * A Glide request listener that updates a preview fragment once an image request finishes. The
 * kind number picks the fragment: 0 is ChatWallpaperFragment, 1 is WallpaperscreenFragment, and
 * any other value is WallpaperPreviewFragment. For kinds 0 and 1, a failed load leaves the screen
 * in the same state as a successful one, so the loading views never stay up; other kinds do
 * nothing on failure. Both callbacks return false, which lets Glide continue its default handling
 * of the target.
 */
package com.valvobex.wallpaper.icon.fragment

import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.DialogPreviewBinding
import app.databinding.DialogPreviewTestBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.valvobex.wallpaper.ui.feed.WallpaperPreviewFragment
import com.bumptech.glide.request.target.Target
import com.valvobex.view.gone
import com.valvobex.view.show

class ImageLoadListener(
    val fragment: Fragment,
    val kind: Int,
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                (fragment as ChatWallpaperFragment).apply {
                    binding.process.gone()
                    binding.loadingLayout.gone()
                    previewReady = true
                    binding.homescreenOn.show()
                }
            }
            1 -> {
                (fragment as WallpaperscreenFragment).apply {
                    binding.process.gone()
                    binding.loadingLayout.gone()
                    isLoading = true
                    binding.homescreenOn.show()
                    // Position 0 shows the lockscreen overlay drawable, and any other position
                    // shows the homescreen one.
                    if (position == 0) {
                        binding.homescreenOn.setImageResource(R.drawable.lockscreen)
                    } else {
                        binding.homescreenOn.setImageResource(R.drawable.homescreen)
                    }
                }
            }
            else -> {}
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Every kind delegates to showLoadedState, which does its own branching on kind.
        when (kind) {
            0 -> {
                showLoadedState()
            }
            1 -> {
                showLoadedState()
            }
            else -> {
                showLoadedState()
            }
        }
        return false
    }

    /**
     * Casts fragment to the type that matches kind, so a mismatched fragment and kind throws
     * ClassCastException in branches 0 and 1; in the last branch the try block catches it.
     */
    fun showLoadedState() {
        when (kind) {
            0 -> {
                (fragment as ChatWallpaperFragment).apply {
                    binding.process.gone()
                    binding.loadingLayout.gone()
                    previewReady = true
                    binding.homescreenOn.show()
                }
            }

            1 -> {
                (fragment as WallpaperscreenFragment).apply {
                    binding.process.gone()
                    binding.loadingLayout.gone()
                    isLoading = true
                    binding.homescreenOn.show()
                    if (position == 0) {
                        binding.homescreenOn.setImageResource(R.drawable.lockscreen)
                    } else {
                        binding.homescreenOn.setImageResource(R.drawable.homescreen)
                    }
                }
            }

            else -> {
                // Any exception from the cast or the binding access is caught and ignored, leaving
                // the views as they were.
                try {
                    (fragment as WallpaperPreviewFragment).let {
                        // Returns early when the fragment is no longer attached, so its binding is
                        // not touched after removal.
                        if (!it.isAdded || it.isDetached || it.isRemoving) return
                        it.binding
                        // isPreviewTest decides which of the two binding classes the binding is
                        // cast to; either way the ad frame card becomes visible.
                        if (it.isPreviewTest) {
                            (it.binding as DialogPreviewTestBinding).adFrameCard.visibility = View.VISIBLE
                        } else {
                            (it.binding as DialogPreviewBinding).adFrameCard.visibility = View.VISIBLE
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }
}

/*
 * Binds one parallax wallpaper page in the detail pager. It loads a flat preview image with Glide,
 * shows the author watermark and the coin price, and sets whether the page takes taps, based on
 * the unlock state and the view model's coin balance. bind only stores the parallax image. resume
 * later gives it to the GL surface and starts the renderer, and pause and destroy stop it. The
 * callbacks wired up in from show the flat image and loading bar while the 3D layer loads. They
 * hide both when loading ends or fails.
 */
package com.valvobex.wallpaper.ui.detail

import android.graphics.drawable.Drawable
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.kk.parallax3d.model.ParallaxImage
import com.subgarden.airbrush.loaders.TinyThumb
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.hide
import com.valvobex.view.show
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.databinding.ParallaxWallpaperPagerItemBinding

class ParallaxWallpaperViewHolder private constructor(val binding: ParallaxWallpaperPagerItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read by resume. It stays null until bind runs with a wallpaper that has one.
     */
    private var parallaxImage: ParallaxImage? = null

    fun bind(
        viewModel: WallpaperDetailViewModel,
        wallpaper: ParallaxWallpaper,
        size: Size,
    ) {
        binding.viewModel = viewModel
        binding.wallpaper = wallpaper
        // Applies the data-binding expressions now instead of on the next frame, so a recycled
        // holder shows the new wallpaper at once.
        binding.executePendingBindings()

        val context = binding.root.context
        // Low-RAM devices get no placeholder, no crossfade, and no memory caching of the main
        // image.
        val lowMemoryDevice = context.isLowRamDevice()

        //Thumbnail
        var thumbnailRequestBuilder: RequestBuilder<Drawable>? = null
        // On low-RAM devices, or when microThumb is null or empty, thumbnailRequestBuilder stays
        // null and the main request runs without a thumbnail.
        if (!lowMemoryDevice) {
            val thumbHash: String? = wallpaper.microThumb
            if (!thumbHash.isNullOrEmpty()) {
                // The micro thumb is a short hash that TinyThumb turns into a blurred placeholder.
                // skipMemoryCache(true) keeps these placeholders out of the memory cache.
                thumbnailRequestBuilder = Glide.with(binding.imageView)
                    .load(TinyThumb(thumbHash))
                    .skipMemoryCache(true)
                    .centerCrop()
            }
        }

        //Animate snap
        val transitionOptions: TransitionOptions<*, in Drawable?> = if (lowMemoryDevice) {
            GenericTransitionOptions.withNoTransition()
        } else {
            DrawableTransitionOptions.withCrossFade()
        }

        // override decodes the image at the page size passed in, not at the full source size. The
        // memory cache is skipped only on low-RAM devices.
        Glide.with(binding.imageView)
            .load(wallpaper.imageUrl)
            .thumbnail(thumbnailRequestBuilder)
            .transition(transitionOptions)
            .skipMemoryCache(lowMemoryDevice)
            .override(size.width, size.height)
            .into(binding.imageView)

        // Falls back to the app name when the author or the author's name is null.
        binding.authorTV.text =
            context.getString(R.string.watermark_author,
                (wallpaper.author?.name ?: context.getText(R.string.app_name)))
        //value
        if (wallpaper.lockedByCoin) {
            // The price badge shows only for coin-locked wallpapers. Otherwise the layout is
            // hidden.
            binding.valueTV.text = wallpaper.lock.coinCount.toString()
            binding.valueLayout.show()
        } else {
            binding.valueLayout.hide()
        }

        // A balance that has not loaded yet counts as 0.
        val coins = viewModel.coinsBalance.value ?: 0
        // Unlocked pages are always clickable. For coin-unlockable pages with price 30, a balance
        // of 50 uses coinsCheckoutDialogSwitchOpen and a balance of 20 uses
        // coinsNotEnoughDialogSwitchOpen. Any other locked page is not clickable.
        binding.root.isClickable = if (wallpaper.unlocked) {
            true
        } else if (wallpaper.unlockByCoin) {
            if (coins >= wallpaper.lock.coinCount) {
                viewModel.coinsCheckoutDialogSwitchOpen
            } else {
                viewModel.coinsNotEnoughDialogSwitchOpen
            }
        } else {
            false
        }

        // No GL work happens in bind. The image is only handed to the surface when resume is
        // called.
        parallaxImage = wallpaper.parallaxImage
    }

    /**
     * Shows the flat image again before the renderer is destroyed, so the page does not go blank.
     */
    fun destroy() {
        binding.imageView.show()
        binding.glSurfaceView.renderer.destroy()
    }

    fun pause() {
        binding.glSurfaceView.renderer.pause()
    }

    /**
     * Does nothing if bind has not stored a parallax image.
     */
    fun resume() {
        parallaxImage?.run {
            binding.glSurfaceView.setParallaxImage(this)
            binding.glSurfaceView.renderer.resume()
        }
    }

    companion object {

        /**
         * Inflates without attaching to parent, because RecyclerView attaches the item view
         * itself.
         */
        fun from(parent: ViewGroup): ParallaxWallpaperViewHolder {
            val binding = ParallaxWallpaperPagerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
            binding.glSurfaceView.onParallaxLoadStart = {
                binding.imageView.show()
                binding.loadingBar.show()
            }
            binding.glSurfaceView.onParallaxLoadEnd = {
                binding.imageView.hide()
                binding.loadingBar.hide()
            }
            // A load error hides the preview and loading bar just as a finished load does.
            binding.glSurfaceView.onParallaxLoadError = {
                binding.imageView.hide()
                binding.loadingBar.hide()
            }
            return ParallaxWallpaperViewHolder(binding)
        }
    }
}

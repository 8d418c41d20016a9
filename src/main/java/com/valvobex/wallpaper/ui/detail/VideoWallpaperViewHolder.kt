/*
 * Binds one video wallpaper page in the detail pager. It loads a still preview with Glide, shows
 * the author watermark and the coin price, and sets whether the page takes taps. Preview loading,
 * the watermark, the price badge and clickability follow the same rules as the parallax page
 * holder. The difference is that bind only records the wallpaper's video URL in videoUrl and
 * starts no playback itself.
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
import com.subgarden.airbrush.loaders.TinyThumb
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.hide
import com.valvobex.view.show
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.data.model.VideoWallpaper
import com.valvobex.wallpaper.databinding.VideoWallpaperPagerItemBinding

class VideoWallpaperViewHolder private constructor(val binding: VideoWallpaperPagerItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Internal, so code in the same module can read it. It is null until bind has run.
     */
    internal var videoUrl: String? = null

    fun bind(viewModel: WallpaperDetailViewModel, wallpaper: VideoWallpaper, size: Size) {
        binding.viewModel = viewModel
        binding.wallpaper = wallpaper
        binding.executePendingBindings()

        val context = binding.root.context
        val lowMemoryDevice = context.isLowRamDevice()

        //Thumbnail
        var thumbnailRequestBuilder: RequestBuilder<Drawable>? = null
        // The placeholder is skipped on low-RAM devices and when microThumb is null or empty. In
        // that case the main request gets a null thumbnail.
        if (!lowMemoryDevice) {
            val thumbHash: String? = wallpaper.microThumb
            if (!thumbHash.isNullOrEmpty()) {
                // Glide gets the view's context here, not the view. Its request lifecycle then
                // follows that context.
                thumbnailRequestBuilder = Glide.with(binding.imageView.context)
                    .load(TinyThumb(thumbHash))
                    .centerCrop()
                    .skipMemoryCache(true)
            }
        }

        //Animate snap
        val transitionOptions: TransitionOptions<*, in Drawable?> = if (lowMemoryDevice) {
            GenericTransitionOptions.withNoTransition()
        } else {
            DrawableTransitionOptions.withCrossFade()
        }

        // Decoded at the page size passed in. On low-RAM devices there is no crossfade and no
        // memory caching.
        Glide.with(binding.imageView.context)
            .load(wallpaper.imageUrl)
            .thumbnail(thumbnailRequestBuilder)
            .transition(transitionOptions)
            .skipMemoryCache(lowMemoryDevice)
            .override(size.width, size.height)
            .into(binding.imageView)

        binding.authorTV.text =
            context.getString(R.string.watermark_author,
                (wallpaper.author?.name ?: context.getText(R.string.app_name)))
        //value
        if (wallpaper.lockedByCoin) {
            binding.valueTV.text = wallpaper.lock.coinCount.toString()
            binding.valueLayout.show()
        } else {
            binding.valueLayout.hide()
        }

        // A missing balance counts as 0. For example, a price of 30 with no balance loaded picks
        // coinsNotEnoughDialogSwitchOpen.
        val coins = viewModel.coinsBalance.value ?: 0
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

        // Only the URL is stored. No player or video view is touched in bind.
        videoUrl = wallpaper.videoUrl
    }

    companion object {
        /**
         * Inflates without attaching, leaving attachment to RecyclerView.
         */
        fun from(parent: ViewGroup): VideoWallpaperViewHolder {
            val binding = VideoWallpaperPagerItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
            return VideoWallpaperViewHolder(binding)
        }
    }
}

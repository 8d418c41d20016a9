/*
 * Binds one history wallpaper to its item layout. It sets the data-binding variables, shows or
 * hides the type tag and the coin price badge, and then loads the thumbnail with Glide. On devices
 * that are not low-RAM, a TinyThumb request built from microThumb serves as the preview thumbnail
 * and the image cross-fades in. On low-RAM devices both are skipped. Holders are created through
 * from, which inflates the layout without attaching it to the parent.
 */
package com.valvobex.wallpaper.ui.history

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.subgarden.airbrush.loaders.TinyThumb
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.databinding.WallpaperHistoryItemBinding

class WallpaperHistoryViewHolder(
    val binding: WallpaperHistoryItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        viewModel: WallpapersHistoryViewModel,
        wallpaper: Wallpaper,
    ) {
        binding.viewModel = viewModel
        binding.wallpaper = wallpaper

        with(binding.tagIV) {
            // Holders are recycled, so every branch sets visibility. Types other than 1 and 2 use
            // gone, so no tag from an earlier item stays visible.
            when (wallpaper.type) {
                // video wallpaper
                1 -> {
                    setImageResource(R.drawable.ic_video_tag)
                    show()
                }
                // parallax wallpaper
                2 -> {
                    setImageResource(R.drawable.ic_parallax_tag)
                    show()
                }
                else -> {
                    gone()
                }
            }
        }

        // Both branches set the badge, so a recycled row never keeps the previous item's coin
        // count.
        if (wallpaper.unlockByCoin) {
            binding.valueTV.text = wallpaper.lock.coinCount.toString()
            binding.valueLayout.show()
        } else {
            binding.valueLayout.hide()
        }
        // Applies the new variables at once instead of on the next frame, so a recycled row does
        // not briefly show the old item's values.
        binding.executePendingBindings()

        var microThumbRequest: RequestBuilder<Drawable>? = null

        //内存不足，不显示microThumb
        if (!binding.root.context.isLowRamDevice()) {
            // A null or empty microThumb leaves microThumbRequest null, and Glide then loads the
            // full thumbnail with no preview.
            wallpaper.microThumb?.let { microThumbUrl ->
                if (microThumbUrl.isNotEmpty()) {
                    microThumbRequest =
                        Glide.with(binding.imageView.context)
                            .load(TinyThumb(microThumbUrl))
                            .centerCrop()
                            .skipMemoryCache(true)
                }
            }
        }

        val transitionOptions = if (binding.root.context.isLowRamDevice()) {
            GenericTransitionOptions.withNoTransition<Drawable>()
        } else {
            DrawableTransitionOptions.withCrossFade()
        }

        // A new into on the same ImageView cancels the load started for this holder's previous
        // item, so stale images do not land in recycled rows.
        Glide.with(binding.imageView.context)
            .load(wallpaper.thumbUrl)
            .thumbnail(microThumbRequest)
            .transition(transitionOptions)
            .skipMemoryCache(true)
            .into(binding.imageView)
    }

    companion object {
        fun from(parent: ViewGroup): WallpaperHistoryViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                WallpaperHistoryItemBinding.inflate(layoutInflater, parent, false)
            return WallpaperHistoryViewHolder(binding)
        }
    }
}

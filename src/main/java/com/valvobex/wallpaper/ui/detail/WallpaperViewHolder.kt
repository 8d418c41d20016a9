/*
 * Holds one plain-image page of the pager. bind first pushes the view model and wallpaper into the
 * data binding, then loads the full image with Glide at the given size, optionally preceded by a
 * TinyThumb preview. It writes the author watermark and the coin price, and decides from the lock
 * state and coin balance whether the page takes clicks. On low-RAM devices there is no crossfade
 * and no preview, and the main image skips the memory cache.
 */
package com.valvobex.wallpaper.ui.detail

import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.subgarden.airbrush.loaders.TinyThumb
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.hide
import com.valvobex.view.show
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.databinding.WallpaperPagerItemBinding

class WallpaperViewHolder private constructor(val binding: WallpaperPagerItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup): WallpaperViewHolder {
            return WallpaperViewHolder(
                WallpaperPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    fun bind(
        viewModel: WallpaperDetailViewModel,
        wallpaper: Wallpaper,
        size: Size
    ) {
        binding.viewModel = viewModel
        binding.wallpaper = wallpaper
        // Applies the new binding values immediately instead of waiting for the next frame.
        binding.executePendingBindings()
        val context = binding.root.context
        val isLowRamDevice = context.isLowRamDevice()
        val transition = if (isLowRamDevice) {
            GenericTransitionOptions.withNoTransition()
        } else {
            DrawableTransitionOptions.withCrossFade()
        }
        val microThumb = wallpaper.microThumb
        // With no preview request, Glide loads only the main image.
        val thumbnail = if (isLowRamDevice || microThumb.isNullOrEmpty()) {
            null
        } else {
            Glide.with(binding.imageView.context)
                .load(TinyThumb(microThumb))
                .skipMemoryCache(true)
                .centerCrop()
        }
        Glide.with(binding.imageView.context)
            .load(wallpaper.imageUrl)
            .thumbnail(thumbnail)
            .transition(transition)
            .skipMemoryCache(isLowRamDevice)
            .override(size.width, size.height)
            .into(binding.imageView)
        // When there is no author, the app name is used as the watermark author.
        val authorName = wallpaper.author?.name ?: context.getText(R.string.app_name)
        val watermark = context.getString(R.string.watermark_author, authorName)
        binding.authorTV.text = watermark
        if (wallpaper.lockedByCoin) {
            binding.valueTV.text = wallpaper.lock.coinCount.toString()
            binding.valueLayout.show()
        } else {
            binding.valueLayout.hide()
        }
        // A missing balance counts as 0, so any wallpaper priced above 0 is treated as
        // unaffordable.
        val coinsBalance = viewModel.coinsBalance.value ?: 0
        // Unlocked pages always take clicks. Coin-unlockable pages take the current value of one
        // dialog switch, for example the not-enough switch when the balance is 5 and the price is
        // 10. All other pages do not take clicks.
        binding.root.isClickable = when {
            wallpaper.unlocked -> true
            wallpaper.unlockByCoin -> {
                if (coinsBalance >= wallpaper.lock.coinCount) {
                    viewModel.coinsCheckoutDialogSwitchOpen
                } else {
                    viewModel.coinsNotEnoughDialogSwitchOpen
                }
            }
            else -> false
        }
    }
}

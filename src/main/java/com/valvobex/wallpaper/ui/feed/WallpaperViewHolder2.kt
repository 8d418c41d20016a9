/*
 * Binds one wallpaper into a preview cell: a type badge, an optional coin-lock label, and a
 * thumbnail loaded with Glide at the grid cell's size. Clicks on the thumbnail go through
 * WallpaperClickListener to the callback passed to bind, so each bind replaces the previous item's
 * listener.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.data.model.Wallpaper
import app.databinding.RatioPreviewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valvobex.util.isLowRamDevice
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

/** The wallpaper cell under the name the set-success list gives it. */
typealias WallpaperItemViewHolder = WallpaperViewHolder2

class WallpaperViewHolder2(val binding: RatioPreviewBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * showLock lets the caller suppress the coin label even for coin-locked wallpapers.
     */
    fun bind(item: Wallpaper, showLock: Boolean, onItemClick: (Wallpaper) -> Unit) {
        val imageView = binding.imageView
        // Badge icon per wallpaper type; hidden for any other type
        when (item.type) {
            1 -> {
                imageView.setImageDrawable(com.bumptech.glide.f_2.q(imageView.context))
                imageView.show()
            }

            2 -> {
                imageView.setImageDrawable(com.bumptech.glide.f_2.o(imageView.context))
                imageView.show()
            }

            3 -> {
                imageView.setImageDrawable(com.bumptech.glide.f_2.n(imageView.context))
                imageView.show()
            }

            16 -> {
                imageView.setImageDrawable(com.bumptech.glide.f_2.p(imageView.context))
                imageView.show()
            }

            else -> {
                imageView.gone()
            }
        }
        val frameLayout = binding.frameLayout
        // Both conditions must hold; for example, a coin-locked item with showLock false shows no
        // label.
        if (showLock && item.lockedByCoin) {
            val coinCount = item.lock.coinCount.toString()
            binding.textView.text = coinCount
            frameLayout.show()
        } else {
            frameLayout.hide()
        }
        // Flushes pending data-binding work now, before the image load below starts.
        binding.executePendingBindings()
        binding.root.context.let { context ->
            val effectGrid = item.sectionItem.effectGrid
            // first is used as the load width and second as the height, so the decoded image
            // matches the cell for this effectGrid.
            val gridItemSize = getGridItemSize(context, effectGrid)
            val size = gridItemSize.first
            val gridHeight = gridItemSize.second

            // On low-RAM devices the crossfade is dropped and the memory cache is skipped, trading
            // smoothness and reload speed for memory.
            val lowEndDevice = context.isLowRamDevice()

            val transition = if (lowEndDevice) {
                DrawableTransitionOptions().dontTransition()
            } else {
                DrawableTransitionOptions.withCrossFade()
            }

            val ratioImage = binding.ratioImage
            Glide.with(ratioImage.context)
                .load(androidx.transition.g0_2.B(item.thumbUrl))
                .transition(transition)
                .placeholder(R.color.bg_feed_item_place_holder)
                .skipMemoryCache(lowEndDevice)
                .override(size, gridHeight)
                .into(ratioImage)
            // Set on every bind so that a recycled cell always opens its current item.
            ratioImage.setOnClickListener(WallpaperClickListener(1, item, onItemClick))
        }
    }
}

/*
 * Shows a grid of wallpaper thumbnails mixed with two kinds of native ad rows. getItemViewType
 * maps each feed entry to a view type, and onCreateViewHolder builds the matching holder for it.
 * onBindViewHolder fills a holder only when the entry kind and the holder kind agree. Wallpaper
 * rows get a type badge, an optional coin price and a Glide-loaded thumbnail, and a tap on the
 * thumbnail is passed to onDataChanged.
 */
package com.valvobex.wallpaper.ui.my

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.RatioImageBinding

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.ui.feed.getGridItemSize
import com.valvobex.wallpaper.ui.feed.MaxNativeAdViewHolder
import com.valvobex.wallpaper.ui.feed.NativeAdViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.valvobex.util.isLowRamDevice
import com.valvobex.wallpaper.misc.ad.NativeAdViewDestroyer as AdapterOptions
import com.valvobex.view.gone
import com.valvobex.view.hide
import com.valvobex.view.show

/**
 * displayMode decides whether coin prices can appear; viewDestroyer is handed the ad view of every
 * native ad holder this adapter creates.
 */
class MyWallpaperListAdapter(
    private val displayMode: Int,
    private val viewDestroyer: AdapterOptions
) :
    ListAdapter<FeedItem, RecyclerView.ViewHolder>(FeedItemDiffCallback) {

    /**
     * Receives the wallpaper whose thumbnail was tapped; while null, taps do nothing.
     */
    var onDataChanged: ((Wallpaper) -> Unit)? = null

    override
    fun submitList(list: List<FeedItem>?) {
        super.submitList(list)
        // Forces every visible row to rebind at once, even when the diff callback finds no
        // difference between the old and new lists.
        notifyDataSetChanged()
    }

    // 2: native ad, 8: max native ad, 1: wallpaper
    override
    fun getItemViewType(position: Int): Int {
        return with(getItem(position)) {
            when (this) {
                is NativeItem -> {
                    2
                }
                is MaxNativeItem -> {
                    8
                }
                else -> {
                    1
                }
            }
        }
    }

    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            // Each branch needs both the entry kind and the holder kind to match; any other
            // pairing leaves the holder untouched.
            item is Wallpaper && holder is MyWallpaperViewHolder -> {
                val onItemClick: (Wallpaper) -> Unit = { wallpaper -> onDataChanged?.invoke(wallpaper) }
                val binding = holder.binding
                val typeImage = binding.typeImage
                // Type badge icon; unknown types hide the badge
                when (item.type) {
                    1 -> {
                        typeImage.setImageDrawable(com.bumptech.glide.f_2.q(typeImage.context))
                        typeImage.show()
                    }
                    2 -> {
                        typeImage.setImageDrawable(com.bumptech.glide.f_2.o(typeImage.context))
                        typeImage.show()
                    }
                    3 -> {
                        typeImage.setImageDrawable(com.bumptech.glide.f_2.n(typeImage.context))
                        typeImage.show()
                    }
                    16 -> {
                        typeImage.setImageDrawable(com.bumptech.glide.f_2.p(typeImage.context))
                        typeImage.show()
                    }
                    else -> {
                        typeImage.gone()
                    }
                }
                val valueLayout = binding.valueLayout
                // The price shows only when displayMode is 1 and the wallpaper is unlocked with
                // coins, e.g. displayMode 0 hides it even for coin wallpapers.
                if (displayMode == 1 && item.unlockByCoin) {
                    binding.valueText.text = item.lock.coinCount.toString()
                    valueLayout.show()
                } else {
                    valueLayout.hide()
                }
                // Applies the pending data-binding changes now, so a recycled row shows no stale
                // values while the image loads.
                binding.executePendingBindings()
                val context = binding.root.context
                // Decoding at the cell size set by the section's effectGrid keeps each bitmap no
                // larger than its grid cell.
                val (width, height) = getGridItemSize(context, item.sectionItem.effectGrid)
                // On low-RAM devices the crossfade is dropped and the memory cache is skipped,
                // trading reload cost for lower memory use.
                val lowEndDevice = context.isLowRamDevice()
                val transition = if (lowEndDevice) {
                    DrawableTransitionOptions().dontTransition()
                } else {
                    DrawableTransitionOptions.withCrossFade()
                }
                val thumbImage = binding.thumbImage
                Glide.with(thumbImage.context)
                    .load(androidx.transition.g0_2.B(item.thumbUrl))
                    .transition(transition)
                    .placeholder(R.color.bg_feed_item_place_holder)
                    .skipMemoryCache(lowEndDevice)
                    .override(width, height)
                    .into(thumbImage)
                // Set on every bind, so a recycled view reports the entry it currently shows
                // rather than an earlier one.
                thumbImage.setOnClickListener { onItemClick(item) }
            }
            item is NativeItem && holder is NativeAdViewHolder -> {
                holder.bindNativeAd(item.nativeAd)
            }
            item is MaxNativeItem && holder is MaxNativeAdViewHolder -> {
                holder.bindAd(item.nativeAd)
            }
        }
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                // Only the native ad holder's ad view is registered with viewDestroyer; max native
                // holders are not.
                retrofit2.a.createNativeAdViewHolder(parent).apply {
                    viewDestroyer.register(binding.adView)
                }
            }
            8 -> {
                retrofit2.a.createMaxNativeAdViewHolder(parent)
            }
            else -> {
                // Every view type other than 2 and 8, including the wallpaper type 1, gets the
                // ratio image layout.
                MyWallpaperViewHolder(
                    RatioImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                )
            }
        }
    }
}

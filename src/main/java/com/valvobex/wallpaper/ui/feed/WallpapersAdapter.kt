/*
 * Feeds a mixed list of FeedItem values into a RecyclerView. getItemViewType maps each item class
 * to a number, onCreateViewHolder builds the matching holder for that number, and onBindViewHolder
 * fills it after checking the holder's class. ListAdapter diffs each new list with
 * FeedItemDiffCallback. The view model receives wallpaper clicks, promotion touches and
 * theme-title clicks, and the native ad holders created here are registered with the destroyer.
 */
package com.valvobex.wallpaper.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.misc.ad.NativeAdViewDestroyer as AdapterOptions
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.view.HorizontalRecyclerView
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.FeedItemDiffCallback
import com.valvobex.wallpaper.data.model.FeedLoadingMore
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.NativeItemPlaceholder
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.ThemeItem
import com.valvobex.wallpaper.data.model.ThemeTitleItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.promotion.PromotionFeed
import app.databinding.CoinsCenterNativeAdMaxBinding
import app.databinding.ThemeTitleBaseBinding
import app.databinding.TwoFrameBinding
import androidx.transition.isRemoteConfigEnabled

class WallpapersAdapter(val viewModel: FeedViewModel, val destroyer: AdapterOptions, val lifecycle: Lifecycle) :
    ListAdapter<FeedItem, RecyclerView.ViewHolder>(
        FeedItemDiffCallback
    ) {

    /**
     * Read once when the adapter is built, so a later remote-config change is not seen by this
     * instance.
     */
    val coinLabelShow: Boolean = "coin_label_show".isRemoteConfigEnabled()

    // The returned numbers are matched in onCreateViewHolder
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Order matters: a Wallpaper with hasMysteryAndUnlock must be tested before the plain
        // Wallpaper case, or it would get 1 instead of 5. Anything unmatched falls to 0, which
        // onCreateViewHolder sends to the section title holder.
        return when {
            item is FeedLoadingMore -> 4
            (item is Wallpaper) && (item.hasMysteryAndUnlock) -> 5
            item is Wallpaper -> 1
            item is NativeItem -> 2
            item is MaxNativeItem -> 8
            item is NativeItemPlaceholder -> 3
            item is PromotionFeed -> 6
            item is ThemeTitleItem -> 12
            item is ThemeItem -> 13
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch binds only when the holder has the expected class, so a mismatched pair is
        // left unbound instead of crashing.
        when (val item = getItem(position)) {
            is SectionItem -> {
                if (holder is SectionTitleViewHolder) {
                    holder.bind(item)
                }
            }
            is Wallpaper -> {
                if (holder is WallpaperViewHolder2) {
                    // coinLabelShow controls whether the coin-lock label can appear in
                    // WallpaperViewHolder2.
                    holder.bind(item, coinLabelShow) { viewModel.openWallpaper(it) }
                } else if (holder is WallpaperViewHolder) {
                    holder.bind(item) { viewModel.openWallpaper(it) }
                }
            }
            is NativeItem -> {
                if (holder is NativeAdViewHolder) {
                    holder.bindNativeAd(item.nativeAd)
                }
            }
            is PromotionFeed -> {
                // The inner adapter reports touches to the feed view model, and this is set again
                // on every bind.
                if (holder is HorizontalListViewHolder) {
                    val feedViewModel = viewModel
                    val photoAdapter = holder.adapter
                    photoAdapter.touchListener = feedViewModel
                    val contentList = item.contents
                    // A null or empty contents list leaves the inner adapter with whatever data it
                    // already had.
                    if (!contentList.isNullOrEmpty()) {
                        photoAdapter.submitData(contentList)
                    }
                    return
                }
            }
            is MaxNativeItem -> {
                if (holder is MaxNativeViewHolder) {
                    val nativeAd = item.nativeAd
                    val frameLayout = holder.binding.contentFrame
                    com.bumptech.glide.load.resource.bitmap.b0_2.placeNativeAd(nativeAd, frameLayout)
                }
            }
            is ThemeTitleItem -> {
                if (holder is ThemeViewHolder) {
                    val themeTitleBinding = holder.binding
                    themeTitleBinding.executePendingBindings()
                    themeTitleBinding.themeTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.section_title_leading,0,0,0)
                    // The icon and the text get positions 0 and 1, though ThemeTitleClickListener
                    // posts the same themeState value for both.
                    themeTitleBinding.moreIcon.setOnClickListener(ThemeTitleClickListener(this,0))
                    themeTitleBinding.moreText.setOnClickListener(ThemeTitleClickListener(this,1))
                }
            }
            is ThemeItem -> {
                if (holder is BannerViewHolder) {
                    holder.configureBanner()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                retrofit2.a.createWallpaperViewHolder(parent)
            }

            2 -> {
                retrofit2.a.createNativeAdViewHolder(parent).apply {
                    // Registered with the destroyer at creation, once per holder rather than once
                    // per bound ad.
                    destroyer.register(binding.rootCard)
                }
            }

            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feed_promotion, parent, false)
                    ?: throw NullPointerException("rootView")
                val recyclerView = view as HorizontalRecyclerView
                // The inflated root is passed as both view arguments of the binding.
                val binding = CoinsCenterNativeAdMaxBinding(recyclerView, recyclerView, 2)
                HorizontalListViewHolder(parent.context, binding)
            }

            13 -> {
                // The banner gets a copy of themeWallpapers taken when the holder is created. Null
                // becomes an empty list, and later changes are not copied into it.
                retrofit2.a.createBannerViewHolder(parent, ArrayList<Any>(viewModel.themeWallpapers.orEmpty()), "home", lifecycle)
            }

            8 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.ad_home_max_native, parent, false)
                    ?: throw NullPointerException("rootView")
                val layout = view as FrameLayout
                // The root FrameLayout is passed for both frames of the binding.
                MaxNativeViewHolder(TwoFrameBinding(layout, layout, 0))
            }

            3 -> {
                retrofit2.a.createPlaceholderViewHolder(parent)
            }

            4 -> {
                retrofit2.a.createLoadMoreViewHolder(parent)
            }

            5 -> {
                retrofit2.a.createMysteryWallpaperViewHolder(parent)
            }

            12 -> {
                ThemeViewHolder(ThemeTitleBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                // View type 0 and any unknown number land here.
                retrofit2.a.createSectionTitleViewHolder(parent)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Sets three static fields on f_2 to null once the adapter leaves its RecyclerView, so
        // nothing is held there afterwards.
        com.bumptech.glide.f_2.u = null
        com.bumptech.glide.f_2.v = null
        com.bumptech.glide.f_2.w = null
    }

}

/*
 * Backs the list on the set-wallpaper success screen. getItemViewType maps each FeedItem subtype
 * to a numeric view type, onCreateViewHolder builds the holder for that number, and
 * onBindViewHolder fills it by matching both item type and holder type. Several holders come from
 * calls on a, and the header, new-placeholder, success-native and Max-native holders are inflated
 * here with required-view checks. Holders for native ad cards are registered with the destroyer
 * when created. A ThemeItem row needs viewModel.themeWallpapers to be non-null when its holder is
 * created.
 */
package com.valvobex.wallpaper.ui.setas

import com.valvobex.wallpaper.misc.ad.NativeAdViewDestroyer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.google.android.gms.ads.nativead.NativeAdView
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.FeedLoadingMore
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import com.valvobex.wallpaper.data.model.NativeItemPlaceholder
import com.valvobex.wallpaper.data.model.NativeNewItemPlaceholder
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.ThemeItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.ui.feed.BannerViewHolder
import com.valvobex.wallpaper.ui.feed.MaxAdLayoutViewHolder
import com.valvobex.wallpaper.ui.feed.MaxNativeAdViewHolder
import com.valvobex.wallpaper.ui.feed.NativeAdViewHolder
import com.valvobex.wallpaper.ui.feed.NativeAdViewHolder2
import com.valvobex.wallpaper.ui.feed.NativeNewPlaceholderViewHolder
import com.valvobex.wallpaper.ui.feed.SectionTitleViewHolder
import com.valvobex.wallpaper.ui.feed.ThemeViewHolder
import com.valvobex.wallpaper.ui.feed.WallpaperItemViewHolder
import com.valvobex.wallpaper.ui.feed.WallpaperViewHolder
import app.databinding.CoinsCenterNativeAdMaxBinding
import app.databinding.RatioItemBinding
import app.databinding.SwitchableTextBinding
import app.databinding.UnlockedNativeAdBinding
import retrofit2.a
import androidx.transition.isRemoteConfigEnabled

class SetWpSuccessListAdapter(
    val viewModel: SetWpSuccessViewModel,
    val destroyer: NativeAdViewDestroyer,
    val lifecycle: Lifecycle,
) :
    ListAdapter<FeedItem, RecyclerView.ViewHolder>(FeedItemDiffCallback) {
    /**
     * Read once, when the adapter is constructed, and handed to every WallpaperItemViewHolder
     * bind, so a later change in the flag does not reach this adapter.
     */
    val coinLabelShow = "coin_label_show".isRemoteConfigEnabled()

    /**
     * These numbers must match the cases in onCreateViewHolder. For example, a Wallpaper with
     * hasMysteryAndUnlock gets 5 and so a mystery holder, otherwise 1. Items matched by no branch,
     * such as SectionItem, get 0, which onCreateViewHolder sends to its else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is SetWpSuccessHeaderItem -> 17
            is FeedLoadingMore -> 4
            is Wallpaper -> if (item.hasMysteryAndUnlock) 5 else 1
            is SetWpSuccessNativeAdItem -> 18
            is SetWpSuccessMaxNativeAdItem -> 19
            is MaxNativeItem -> 8
            is NativeItem -> 2
            is NativeItemPlaceholder -> 3
            is NativeNewItemPlaceholder -> 14
            is ThemeItem -> 13
            else -> 0
        }
    }

    /**
     * Both the item and the holder type must match. Any other pair, such as a loading-more or
     * placeholder row, gets no binding and keeps its inflated content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            item is SectionItem && holder is SectionTitleViewHolder -> holder.bind(item)
            item is Wallpaper && holder is WallpaperItemViewHolder ->
                holder.bind(
                    item,
                    coinLabelShow,
                    SetWpSuccessListAdapterOnBindViewHolder1(this)
                )
            item is Wallpaper && holder is WallpaperViewHolder ->
                holder.bind(item, SetWpSuccessListAdapterOnBindViewHolder2(this))
            item is NativeItem && holder is NativeAdViewHolder -> holder.bindNativeAd(item.nativeAd)
            // Fills the success native ad card by hand, hiding each optional asset view when the
            // ad lacks that asset.
            item is SetWpSuccessNativeAdItem && holder is NativeAdViewHolder2 -> {
                val nativeAd = item.nativeAd
                val binding = holder.binding
                binding.adHeadline.text = nativeAd.headline
                val adBody = binding.adBody
                if (nativeAd.body == null) {
                    adBody.visibility = View.GONE
                } else {
                    adBody.visibility = View.VISIBLE
                    adBody.text = nativeAd.body
                }
                val adCta = binding.adCta
                if (nativeAd.callToAction == null) {
                    (adCta as Button).visibility = View.GONE
                } else {
                    val button = adCta as Button
                    button.visibility = View.VISIBLE
                    // Only the visibility follows the ad's callToAction; the button text is always
                    // "DONE".
                    button.text = "DONE"
                }
                val icon = nativeAd.icon
                val adIcon = binding.adIcon
                if (icon == null) {
                    adIcon.visibility = View.GONE
                } else {
                    (adIcon as ImageView).setImageDrawable(icon.drawable)
                    adIcon.visibility = View.VISIBLE
                }
                // Called last, after the headline, body, button and icon views have been filled.
                binding.adView.setNativeAd(nativeAd)
            }
            item is SetWpSuccessMaxNativeAdItem && holder is MaxAdLayoutViewHolder ->
                b0_2.placeNativeAd(item.ad, holder.binding.adLayout as FrameLayout)
            item is MaxNativeItem && holder is MaxNativeAdViewHolder -> holder.bindAd(item.nativeAd)
            item is ThemeItem && holder is BannerViewHolder -> holder.configureBanner()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> a.createWallpaperViewHolder(parent)
            // The card is registered with the destroyer at creation time, once per holder rather
            // than once per bind.
            2 -> a.createNativeAdViewHolder(parent).apply {
                destroyer.register(binding.rootCard)
            }
            3 -> a.createPlaceholderViewHolder(parent)
            4 -> a.createLoadMoreViewHolder(parent)
            5 -> a.createMysteryWallpaperViewHolder(parent)
            8 -> a.createMaxNativeAdViewHolder(parent)
            // Throws a NullPointerException if themeWallpapers is null. The list is copied into a
            // new ArrayList before it is passed on.
            13 -> a.createBannerViewHolder(
                parent, ArrayList<Any>(viewModel.themeWallpapers!!), "success", lifecycle
            )
            14 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_native_new_holder, parent, false)
                val cardView = view as CardView
                val tvAdLoading = view.findViewById<TextView>(R.id.tv_ad_loading)
                // Fails at once with the missing view's resource name, rather than building a
                // binding with a null view.
                if (tvAdLoading == null) {
                    val resourceName = view.resources.getResourceName(R.id.tv_ad_loading)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // The inflated root card is passed as both of the first two binding arguments.
                NativeNewPlaceholderViewHolder(RatioItemBinding(cardView, cardView, tvAdLoading, 4))
            }
            17 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_set_wp_success_header, parent, false)
                    ?: throw NullPointerException("rootView")
                // The layout's root must be an AppCompatTextView, otherwise this cast throws
                // ClassCastException.
                val textView = view as AppCompatTextView
                HeaderViewHolder(SwitchableTextBinding(textView, textView, 2))
            }
            // Looks up the required views in a fixed order, setting missingId before each lookup.
            // If adBody and adCta are found but adHeadline is not, missingId is R.id.adHeadline
            // when the lookup fails, so the exception names that view.
            18 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ad_success, parent, false)
                // Tracks the id of the first required view that is missing
                var missingId = R.id.adBody
                // return@bind leaves only this run block and falls through to the throw below. The
                // return holder inside it is a non-local return that ends onCreateViewHolder.
                run bind@{
                    val adBody = view.findViewById<TextView>(R.id.adBody) ?: return@bind
                    missingId = R.id.adCta
                    val adCta = view.findViewById<Button>(R.id.adCta) ?: return@bind
                    missingId = R.id.adHeadline
                    val adHeadline = view.findViewById<TextView>(R.id.adHeadline) ?: return@bind
                    missingId = R.id.adIcon
                    val adIcon = view.findViewById<ImageView>(R.id.adIcon) ?: return@bind
                    // The root is cast to CardView and passed as both the root and the adLayout
                    // arguments of the binding.
                    val adLayout = view as CardView
                    missingId = R.id.adView
                    val adView = view.findViewById<NativeAdView>(R.id.adView) ?: return@bind
                    missingId = R.id.cardView
                    val cardView = view.findViewById<CardView>(R.id.cardView) ?: return@bind
                    missingId = R.id.iv_ad
                    val ivAd = view.findViewById<ImageView>(R.id.iv_ad) ?: return@bind
                    val holder = NativeAdViewHolder2(
                        UnlockedNativeAdBinding(
                            adLayout, adBody, adCta, adHeadline, adIcon, adLayout, adView, cardView, ivAd
                        )
                    )
                    destroyer.register(holder.binding.rootCard)
                    return holder
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            19 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.ad_setup_max, parent, false)
                val layout = view.findViewById<FrameLayout>(R.id.adLayout)
                if (layout == null) {
                    val resourceName = view.resources.getResourceName(R.id.adLayout)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // The root must be a CardView, and adLayout is the FrameLayout that
                // onBindViewHolder later hands to b0_2.placeNativeAd.
                MaxAdLayoutViewHolder(CoinsCenterNativeAdMaxBinding(view as CardView, layout, 0))
            }
            else -> a.createSectionTitleViewHolder(parent)
        }
    }
}

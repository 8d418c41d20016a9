/*
 * Shows the coins center list, where each row can be one of several item kinds, each with its own
 * layout and view holder. getItemViewType turns the item's class into a layout resource id,
 * onCreateViewHolder inflates that layout and wraps it in the matching holder, and
 * onBindViewHolder picks the binding logic from the holder's class and casts the item to the
 * matching class. These three mappings must stay in step, or a cast in onBindViewHolder fails.
 * Every data-bound row shares the same lifecycleOwner and viewModel, and list updates are diffed
 * through CoinsCenterItemDiff.
 */
package ui.coins.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CoinsCenterNativeAdMaxBinding
import app.databinding.ItemLuckySpinBinding
import app.databinding.NativeAdBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.coins.CoinsCenterItem
import com.valvobex.wallpaper.ui.coins.CoinsCenterItemDiff
import com.valvobex.wallpaper.ui.coins.CoinsCenterMaxNativeAdItem
import com.valvobex.wallpaper.ui.coins.CoinsCenterNativeAdItem
import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel
import com.valvobex.wallpaper.ui.coins.ContinuousCheckInItem
import com.valvobex.wallpaper.ui.coins.DailyCheckInItem
import com.valvobex.wallpaper.ui.coins.VipTaskItem
import com.valvobex.wallpaper.ui.coins.WatchAdItem
import com.valvobex.wallpaper.ui.coins.holder.ContinuousCheckInViewHolder
import com.valvobex.wallpaper.ui.coins.holder.DailyCheckInViewHolder
import com.valvobex.wallpaper.ui.coins.holder.LuckySpinViewHolder
import com.valvobex.wallpaper.ui.coins.holder.MaxNativeAdViewHolder
import com.valvobex.wallpaper.ui.coins.holder.NativeAdViewHolder
import com.valvobex.wallpaper.ui.coins.holder.VipTaskViewHolder
import com.valvobex.wallpaper.ui.coins.holder.WatchAdViewHolder

class CoinsCenterAdapter(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: CoinsCenterViewModel
) : ListAdapter<CoinsCenterItem, RecyclerView.ViewHolder>(CoinsCenterItemDiff) {

    /**
     * Layout ids double as view types, so each row kind gets a distinct type with no separate
     * constant table. Any item not matched here falls to the lucky spin layout, which lines up
     * with the else branch of onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is VipTaskItem -> R.layout.coin_center_vip_task
        is ContinuousCheckInItem -> R.layout.continuous_check_in
        is CoinsCenterNativeAdItem -> R.layout.coins_center_native_ad
        is CoinsCenterMaxNativeAdItem -> R.layout.coins_center_native_ad_max
        is WatchAdItem -> R.layout.watch_ad
        is DailyCheckInItem -> R.layout.daily_check_in
        else -> R.layout.item_lucky_spin
    }

    /**
     * Each cast of getItem(position) relies on getItemViewType having given this holder its type.
     * For example, a NativeAdViewHolder is only created for coins_center_native_ad, which only a
     * CoinsCenterNativeAdItem produces.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VipTaskViewHolder) {
            // Setting the lifecycle owner lets the layout's bound observable data follow the
            // screen's lifecycle. executePendingBindings applies the new values at once instead of
            // on the next frame, so a recycled row does not briefly show old content.
            holder.binding.apply {
                lifecycleOwner = this@CoinsCenterAdapter.lifecycleOwner
                viewModel = this@CoinsCenterAdapter.viewModel
                executePendingBindings()
            }
        } else if (holder is NativeAdViewHolder) {
            val nativeAd = (getItem(position) as CoinsCenterNativeAdItem).nativeAd
            val binding = holder.binding
            // The child views are assigned to the ad view before setNativeAd runs at the end of
            // this branch, so each ad asset is tied to the view that shows it when the ad is
            // attached.
            val adView = binding.adView
            adView.headlineView = binding.adHeadline
            adView.bodyView = binding.adBody
            adView.callToActionView = binding.adCta
            adView.iconView = binding.adIcon

            binding.adHeadline.text = nativeAd.headline
            // The body and icon are optional, and a missing one is hidden with GONE so it takes no
            // space. Both branches set visibility explicitly because a recycled holder may still
            // be hidden from an earlier ad that lacked the asset.
            if (nativeAd.body == null) {
                binding.adBody.visibility = View.GONE
            } else {
                binding.adBody.visibility = View.VISIBLE
                binding.adBody.text = nativeAd.body
            }
            val icon = nativeAd.icon
            if (icon == null) {
                binding.adIcon.visibility = View.GONE
            } else {
                binding.adIcon.setImageDrawable(icon.drawable)
                binding.adIcon.visibility = View.VISIBLE
            }
            adView.setNativeAd(nativeAd)
        } else if (holder is MaxNativeAdViewHolder) {
            val adView = (getItem(position) as CoinsCenterMaxNativeAdItem).nativeAd
            // The ad object and the holder's adLayout container are passed on to placeNativeAd.
            com.bumptech.glide.load.resource.bitmap.b0_2.placeNativeAd(adView, holder.binding.adLayout)
        } else if (holder is ContinuousCheckInViewHolder) {
            // The check-in and watch-ad holders take the item along with the shared owner and view
            // model, while the lucky spin holder only needs the view model.
            holder.bind(lifecycleOwner, viewModel, getItem(position) as ContinuousCheckInItem)
        } else if (holder is WatchAdViewHolder) {
            holder.bind(lifecycleOwner, viewModel, getItem(position) as WatchAdItem)
        } else if (holder is DailyCheckInViewHolder) {
            holder.bind(lifecycleOwner, viewModel, getItem(position) as DailyCheckInItem)
        } else if (holder is LuckySpinViewHolder) {
            holder.bind(viewModel)
        }
    }

    /**
     * viewType is the layout id returned by getItemViewType. Every inflation passes attachToRoot
     * false because RecyclerView attaches item views itself. Data-bound layouts go through
     * DataBindingUtil.inflate, while the two ad layouts and the lucky spin layout are inflated
     * plainly and then wrapped with their generated binding's bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.continuous_check_in -> ContinuousCheckInViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.continuous_check_in, parent, false)
            )
            R.layout.coin_center_vip_task -> VipTaskViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.coin_center_vip_task, parent, false)
            )
            R.layout.coins_center_native_ad -> {
                val binding = NativeAdBinding.bind(
                    LayoutInflater.from((parent.context)).inflate(
                        R.layout.coins_center_native_ad,
                        parent,
                        false
                    )
                )
                NativeAdViewHolder(binding)
            }
            R.layout.coins_center_native_ad_max -> {
                val binding = CoinsCenterNativeAdMaxBinding.bind(
                    LayoutInflater.from((parent.context)).inflate(
                        R.layout.coins_center_native_ad_max,
                        parent,
                        false
                    )
                )
                MaxNativeAdViewHolder(binding)
            }
            R.layout.watch_ad -> WatchAdViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.watch_ad, parent, false)
            )
            R.layout.daily_check_in -> DailyCheckInViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.daily_check_in, parent, false)
            )
            else -> LuckySpinViewHolder(
                ItemLuckySpinBinding.bind(
                    LayoutInflater.from((parent.context)).inflate(
                        R.layout.item_lucky_spin,
                        parent,
                        false
                    )
                )
            )
        }
    }
}

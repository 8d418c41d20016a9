/*
 * Holds the row views of the coins center list, and each holder keeps its generated binding. The
 * bind methods set the lifecycle owner and the view model on the binding, then write the row's
 * texts. They end with executePendingBindings, so the data-bound expressions apply at once instead
 * of at the next frame, and a reused row never shows another item's values.
 */
package com.valvobex.wallpaper.ui.coins.holder

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdItemBinding
import app.databinding.CheckInItemBinding
import app.databinding.CoinsCenterNativeAdMaxBinding
import app.databinding.ContinuousCheckInBinding
import app.databinding.ItemLuckySpinBinding
import app.databinding.NativeAdBinding
import app.databinding.UnlockAllBinding
import com.applovin.impl.a.a.ClickDispatcher
import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel
import com.valvobex.wallpaper.ui.coins.ContinuousCheckInItem
import com.valvobex.wallpaper.ui.coins.DailyCheckInItem
import com.valvobex.wallpaper.ui.coins.WatchAdItem
import ui.coins.list.CheckInTaskAdapter

// The rows of the coins center list (ui.coins.list.CoinsCenterAdapter).

class VipTaskViewHolder(val binding: UnlockAllBinding) : RecyclerView.ViewHolder(binding.root)

class NativeAdViewHolder(val binding: NativeAdBinding) : RecyclerView.ViewHolder(binding.root)

class MaxNativeAdViewHolder(val binding: CoinsCenterNativeAdMaxBinding) : RecyclerView.ViewHolder(binding.root)

class ContinuousCheckInViewHolder(val binding: ContinuousCheckInBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(owner: LifecycleOwner, viewModel: CoinsCenterViewModel, item: ContinuousCheckInItem) {
        // The lifecycle owner lets the binding observe the view model's LiveData.
        binding.lifecycleOwner = owner
        binding.titleText.text = item.title
        // A new CheckInTaskAdapter filled with the item's sub-tasks is set on every bind, so a
        // reused row never keeps another item's days.
        binding.recyclerView.adapter = CheckInTaskAdapter(1).apply { items.addAll(item.subTasks) }
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }
}

class WatchAdViewHolder(val binding: AdItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(owner: LifecycleOwner, viewModel: CoinsCenterViewModel, item: WatchAdItem) {
        binding.lifecycleOwner = owner
        binding.mCountText.text = item.title
        // The value gets a plus sign, so a value of 50 reads as +50, and the item's title goes
        // into mCountText.
        binding.mTitleText.text = "+${item.value}"
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }
}

class DailyCheckInViewHolder(val binding: CheckInItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(owner: LifecycleOwner, viewModel: CoinsCenterViewModel, item: DailyCheckInItem) {
        binding.lifecycleOwner = owner
        binding.amountView.text = item.title
        // The naming is the same as in the watch-ad row: the title goes to amountView and the
        // signed value, such as +20, goes to titleView.
        binding.titleView.text = "+${item.value}"
        binding.viewModel = viewModel
        binding.executePendingBindings()
    }
}

class LuckySpinViewHolder(val binding: ItemLuckySpinBinding) : RecyclerView.ViewHolder(binding.root) {
    /** The coins center whose lucky spin a tap opens (ClickDispatcher selector 6). */
    var rotate: CoinsCenterViewModel? = null

    fun bind(viewModel: CoinsCenterViewModel) {
        // The view model is stored in rotate before the click listener is set. The dispatcher is
        // handed this holder, so a tap reads rotate from it.
        rotate = viewModel
        binding.root.setOnClickListener(ClickDispatcher(this, 6))
    }

    companion object
}

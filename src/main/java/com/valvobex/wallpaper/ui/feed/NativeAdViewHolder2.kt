package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemNativeAdBinding

class NativeAdViewHolder2(val binding: ItemNativeAdBinding) : RecyclerView.ViewHolder(binding.rootView) {

    companion object {
        val VIEW_TYPE = 0
    }

    /**
     * Assigning the asset views lets the ad view find the headline, body, action button and icon.
     */
    init {
        binding.adView.apply {
            headlineView = binding.tvHeadline
            bodyView = binding.tvBody
            callToActionView = binding.btnCallToAction
            iconView = binding.ivIcon
        }
    }
}

/*
 * Wraps a native ad card and, once at construction, tells the ad view which child views show the
 * headline, body, call to action and icon.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.RecyclerView
import app.databinding.UnlockedNativeAdBinding as ItemNativeAdBinding

class NativeAdViewHolder2(val binding: ItemNativeAdBinding) : RecyclerView.ViewHolder(binding.rootCard) {

    companion object {
        val VIEW_TYPE = 0
    }

    init {
        binding.adView.apply {
            headlineView = binding.adHeadline
            bodyView = binding.adBody
            callToActionView = binding.adCta
            iconView = binding.adIcon
        }
    }
}

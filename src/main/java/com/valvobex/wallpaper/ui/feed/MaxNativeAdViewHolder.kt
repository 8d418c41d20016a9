/*
 * Holds a TwoFrameBinding row, and bindAd passes a MaxAdHolder together with the binding's content
 * frame to b0_2.placeNativeAd.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.recyclerview.widget.RecyclerView

import ads.MaxAdHolder
import com.bumptech.glide.load.resource.bitmap.b0_2
import app.databinding.TwoFrameBinding

class MaxNativeAdViewHolder(val binding: TwoFrameBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val TYPE_AD = 0
    }

    fun bindAd(ad: MaxAdHolder) {
        b0_2.placeNativeAd(ad, binding.contentFrame)
    }
}

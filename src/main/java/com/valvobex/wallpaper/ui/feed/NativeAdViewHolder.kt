/*
 * Shows a Google native ad in the feed. The constructor tells the ad view which child views carry
 * which assets, and bindNativeAd fills those views for each ad before attaching the ad.
 */
package com.valvobex.wallpaper.ui.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import app.databinding.UnlockedNativeAdBinding

class NativeAdViewHolder(val binding: UnlockedNativeAdBinding) : RecyclerView.ViewHolder(binding.rootCard) {

    /**
     * Registered once per holder, since the same child views are reused for every ad bound here.
     */
    init {
        val adView = binding.adView
        adView.setHeadlineView(binding.adHeadline)
        adView.setBodyView(binding.adBody)
        adView.setCallToActionView(binding.adCta)
        adView.setIconView(binding.adIcon)
    }

    fun bindNativeAd(nativeAd: NativeAd) {
        binding.adHeadline.text = nativeAd.headline
        // Visibility is set in both branches because a recycled holder may still be hiding a view
        // from its previous ad.
        if (nativeAd.body == null) {
            binding.adBody.visibility = View.GONE
        } else {
            binding.adBody.visibility = View.VISIBLE
            binding.adBody.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            binding.adCta.visibility = View.GONE
        } else {
            binding.adCta.visibility = View.VISIBLE
            (binding.adCta as TextView).text = nativeAd.callToAction
        }
        val icon = nativeAd.icon
        if (icon == null) {
            binding.adIcon.visibility = View.GONE
        } else {
            (binding.adIcon as ImageView).setImageDrawable(icon.drawable)
            binding.adIcon.visibility = View.VISIBLE
        }
        // Attached last, after every asset view has been filled.
        binding.adView.setNativeAd(nativeAd)
    }
}

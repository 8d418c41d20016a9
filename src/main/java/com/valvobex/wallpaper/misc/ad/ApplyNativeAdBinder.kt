/*
 * Binds a loaded native ad into a FrameLayout with its call-to-action labelled "APPLY", for either
 * of two ad item types. For a NativeItem it inflates a layout, fills the headline, body and icon,
 * registers each view on the ad view, and then swaps that ad view into the container. For a
 * MaxNativeItem it relabels the ad's own button and passes it to b0_2.placeNativeAd. Both
 * overloads end by making the container visible.
 */
package com.valvobex.wallpaper.misc.ad

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import app.databinding.NativeAdBinding2

object ApplyNativeAdBinder {

    fun bindNativeItem(viewGroup: FrameLayout, nativeItem: NativeItem) {
        val binding = NativeAdBinding2.inflateThemeDetail(LayoutInflater.from(viewGroup.context), viewGroup)
        val nativeAd = nativeItem.nativeAd
        val adView = binding.rootView
        adView.headlineView = binding.headlineView.apply {
            text = nativeAd.headline
        }
        adView.bodyView = binding.bodyView.apply {
            // A null body hides the text view, so no empty row takes up space.
            if (nativeAd.body == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = nativeAd.body
            }
        }
        adView.callToActionView = binding.ctaButton.apply {

            visibility = View.VISIBLE
            text = "APPLY"
        }
        adView.iconView = binding.iconView.apply {
            val icon = nativeAd.icon
            if (icon == null) {
                visibility = View.GONE
            } else {
                setImageDrawable(icon.drawable)
                visibility = View.VISIBLE
            }
        }
        // This runs only after every asset view is assigned, so each asset is tied to its view
        // when the ad attaches.
        adView.setNativeAd(nativeAd)
        // Clearing the container first means that binding it again replaces the old ad instead of
        // stacking a second one.
        viewGroup.removeAllViews()
        viewGroup.addView(adView)
        viewGroup.visibility = View.VISIBLE
    }

    /** The MAX twin: the ad's own view goes into the container, with the same fixed label. */
    fun bindNativeItem(viewGroup: FrameLayout, maxNativeItem: MaxNativeItem) {
        val holder = maxNativeItem.nativeAd
        // Because of ?., a view with no call-to-action button skips the relabel and is still
        // placed.
        holder.nativeAdView.callToActionButton?.text = "APPLY"
        b0_2.placeNativeAd(holder, viewGroup)
        viewGroup.visibility = View.VISIBLE
    }
}

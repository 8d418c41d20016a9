/*
 * Binds native ads into a FrameLayout with the call-to-action labelled "INSTALL". An instance
 * handles a MaxNativeItem: it keeps the last item it bound in maxNativeItem and passes the ad's
 * view to b0_2.placeNativeAd. The companion's bindNativeItem, static for Java callers, inflates a
 * layout for a NativeItem, fills and registers its asset views, and swaps it into the container.
 * bindMaxNativeAd and bindNativeAd only forward to these two.
 */
package com.valvobex.wallpaper.misc.ad

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.valvobex.wallpaper.data.model.MaxNativeItem
import com.valvobex.wallpaper.data.model.NativeItem
import app.databinding.NativeAdBinding2

class NativeAdBinder {

    /**
     * Holds the item from the latest bindMaxNativeItem call; each call overwrites it, and it stays
     * null until the first call.
     */
    var maxNativeItem: MaxNativeItem? = null

    fun bindMaxNativeItem(viewGroup: FrameLayout, maxNativeItem: MaxNativeItem) {
        val nativeAdView = maxNativeItem.nativeAd
        this.maxNativeItem = maxNativeItem
        // The label is set before placement, so the view arrives in the container already reading
        // INSTALL.
        nativeAdView.nativeAdView.callToActionButton.text = "INSTALL"
        b0_2.placeNativeAd(nativeAdView, viewGroup)
    }

    fun bindMaxNativeAd(viewGroup: FrameLayout, maxNativeItem: MaxNativeItem) = bindMaxNativeItem(viewGroup, maxNativeItem)

    fun bindNativeAd(viewGroup: FrameLayout, nativeItem: NativeItem) = bindNativeItem(viewGroup, nativeItem)

    companion object {
        // @JvmStatic lets Java code call this as NativeAdBinder.bindNativeItem without going
        // through Companion.
        @JvmStatic
        fun bindNativeItem(viewGroup: FrameLayout, nativeItem: NativeItem) {
            val binding = NativeAdBinding2.inflateAdLoad(LayoutInflater.from(viewGroup.context), viewGroup)
            val nativeAd = nativeItem.nativeAd
            val adView = binding.rootView
            adView.headlineView = binding.headlineView.apply {
                text = nativeAd.headline
            }
            adView.bodyView = binding.bodyView.apply {
                // A null body hides the view instead of leaving an empty text row.
                if (nativeAd.body == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = nativeAd.body
                }
            }
            adView.callToActionView = binding.ctaButton.apply {

                visibility = View.VISIBLE
                text = "INSTALL"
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
            // Every asset view must be assigned before this call so each asset maps to its view
            // when the ad attaches.
            adView.setNativeAd(nativeAd)
            // Emptying the container first keeps only one ad in it when the same container is
            // bound again.
            viewGroup.removeAllViews()
            viewGroup.addView(adView)
            viewGroup.visibility = View.VISIBLE
        }
    }
}

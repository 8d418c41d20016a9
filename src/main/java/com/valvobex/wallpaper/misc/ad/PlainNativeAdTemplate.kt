/*
 * Google native ad template for AdConfig2. It inflates the adLoad layout, fills the headline, body
 * and icon from the ad, labels the call-to-action "INSTALL", and swaps the finished NativeAdView
 * into the given container. Its lifecycle hooks do nothing and getType returns 0.
 */
package com.valvobex.wallpaper.misc.ad

import adapi.AdConfig2
import adconfig.NativeAdViewConfig
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import app.databinding.NativeAdBinding2

object PlainNativeAdTemplate : AdConfig2 {
    override fun getViewConfig(): NativeAdViewConfig {
        // bindAd does not consult this config; it always inflates the same layout.
        return LoadAdType.LAYOUT_ADAPTER
    }

    override fun onStart() {
        // ignore
    }

    override fun onStop() {
        // ignore
    }

    override fun onPause() {
        // ignore
    }

    override fun onResume() {
        // ignore
    }

    override fun getType(): Int {
        return 0
    }

    override fun bindAd(viewGroup: ViewGroup, nativeAd: NativeAd) {
        val binding = NativeAdBinding2.inflateAdLoad(LayoutInflater.from(viewGroup.context), viewGroup)
        val adView = binding.rootView
        adView.headlineView = binding.headlineView.apply {
            text = nativeAd.headline
        }
        adView.bodyView = binding.bodyView.apply {
            // A null body hides the view so the layout keeps no empty text row.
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
            // A missing icon hides the image view rather than showing it blank.
            if (icon == null) {
                visibility = View.GONE
            } else {
                setImageDrawable(icon.drawable)
                visibility = View.VISIBLE
            }
        }
        // All four asset views are assigned before the ad is attached, so each is tied to its
        // asset.
        adView.setNativeAd(nativeAd)
        // Clearing the container first means a second bind replaces the old ad rather than adding
        // a view beside it.
        viewGroup.removeAllViews()
        viewGroup.addView(adView)
    }
}

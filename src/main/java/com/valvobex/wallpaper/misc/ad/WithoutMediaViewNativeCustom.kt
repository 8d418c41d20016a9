/*
 * Draws a native ad in the bottom-banner layout, which has no media view. It registers the asset
 * views on the NativeAdView root and sets the headline. It shows or collapses the optional assets,
 * binds the ad, and replaces the container's content.
 */
package com.valvobex.wallpaper.misc.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.valvobex.ad.NativeCustom
import com.valvobex.wallpaper.databinding.AdNativeBottomBannerBinding

object WithoutMediaViewNativeCustom : NativeCustom {
    override fun showNative(viewGroup: ViewGroup, nativeAd: com.google.android.gms.ads.nativead.NativeAd): Boolean {
        // Not attached on inflate, so the view is filled first and added at the end.
        val binding = AdNativeBottomBannerBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup, false
        )
        binding.root.apply {
            headlineView = binding.adHeadline
            bodyView = binding.adBody
            callToActionView = binding.adCta
            iconView = binding.adIcon
        }

        binding.adHeadline.text = nativeAd.headline

        // A null body, call-to-action or icon hides its view with GONE so the row collapses.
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
            binding.adCta.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            binding.adIcon.visibility = View.GONE
        } else {
            binding.adIcon.apply {
                // The !! is needed because the Java getter is read again and Kotlin can't
                // smart-cast it.
                setImageDrawable(nativeAd.icon!!.drawable)
                visibility = View.VISIBLE
            }
        }

        binding.root.setNativeAd(nativeAd)
        // The container ends up holding just this ad view, which NativeAd.show later treats as
        // already filled.
        viewGroup.removeAllViews()
        viewGroup.addView(binding.root)
        return true
    }

    /**
     * Asks for the AdChoices icon in the bottom-left corner of the ad.
     */
    override fun getAdChoicesPlacement(): Int {
        return NativeAdOptions.ADCHOICES_BOTTOM_LEFT
    }
}

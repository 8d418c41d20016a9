/*
 * Draws a Google Mobile Ads native ad in the media-view layout. It registers the asset views on
 * the NativeAdView root, fills the headline and media, and shows or collapses each optional asset.
 * It then binds the ad and makes the view the container's only child.
 */
package com.valvobex.wallpaper.misc.ad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvobex.ad.NativeCustom
import com.valvobex.wallpaper.databinding.AdNativeWithMediaViewBinding

object WithMediaViewNativeCustom : NativeCustom {

    override fun showNative(viewGroup: ViewGroup, nativeAd: com.google.android.gms.ads.nativead.NativeAd): Boolean {
        // Inflated with attachToRoot false so the view can be filled before it is added.
        val binding = AdNativeWithMediaViewBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
        )
        binding.root.apply {
            mediaView = binding.adMedia
            headlineView = binding.adHeadline
            bodyView = binding.adBody
            callToActionView = binding.adCta
            iconView = binding.adIcon
        }

        binding.adHeadline.text = nativeAd.headline
        binding.adMedia.setMediaContent(nativeAd.mediaContent)

        // Body, call-to-action and icon are each optional; a null value gives GONE, so the view
        // takes no space.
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
                // The !! is needed because icon is a Java getter, which Kotlin won't smart-cast
                // after the null check.
                setImageDrawable(nativeAd.icon!!.drawable)
                visibility = View.VISIBLE
            }
        }

        // setNativeAd comes after the asset views are assigned and filled, so the ad is bound to
        // the finished views.
        binding.root.setNativeAd(nativeAd)
        // Clearing first leaves this ad as the only child, which is the state NativeAd.show checks
        // with childCount.
        viewGroup.removeAllViews()
        viewGroup.addView(binding.root)
        return true
    }
}

/*
 * Google native ad template that renders an ad in the success layout for AdConfig2. bindAd
 * inflates ad_success_native without attaching it and requires six named children to exist. It
 * builds an AdSetAsBinding, wires the headline, body, call-to-action and icon onto the
 * NativeAdView root, and swaps that root into the container. The call-to-action is shown only when
 * the ad has one, and its text is not changed here. Lifecycle hooks are empty and getType returns
 * 0.
 */
package com.valvobex.wallpaper.misc.ad

import adapi.AdConfig2
import adconfig.NativeAdViewConfig
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import databinding.AdSetAsBinding

object SuccessNativeAdTemplate : AdConfig2 {
    override fun getViewConfig(): NativeAdViewConfig {
        // The view config is SuccessNativeAdType.INSTANCE; bindAd does not read it.
        return SuccessNativeAdType.INSTANCE
    }

    /**
     * The object has no fields, so these hooks have nothing to start, stop, pause or resume.
     */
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
        val inflater = LayoutInflater.from(viewGroup.context)
        // attachToRoot is false, so the view is added to the container only at the end, once every
        // asset is set.
        val view = inflater.inflate(R.layout.ad_success_native, viewGroup, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        val adBody = view.findViewById<TextView>(R.id.adBody)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adBody))
        val adCta = view.findViewById<Button>(R.id.adCta)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adCta))
        val adHeadline = view.findViewById<TextView>(R.id.adHeadline)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adHeadline))
        val adIcon = view.findViewById<ImageView>(R.id.adIcon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adIcon))
        // If the layout's root is not a NativeAdView, this cast throws ClassCastException.
        val root = view as NativeAdView
        // The card is looked up only so that a layout missing it fails here; its reference is not
        // kept.
        view.findViewById<CardView>(R.id.cardView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cardView))
        val ivAd = view.findViewById<ImageView>(R.id.iv_ad)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_ad))
        // root is passed twice, once in the slot where SwitchingNativeAdTemplate's set-as branch
        // passes a MediaView, so this binding carries no separate media view.
        val binding = AdSetAsBinding(root, adBody, adCta, adHeadline, adIcon, root, ivAd)
        binding.root.headlineView = adHeadline.apply {
            text = nativeAd.headline
        }
        binding.root.bodyView = adBody.apply {
            if (nativeAd.body == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = nativeAd.body
            }
        }
        binding.root.callToActionView = adCta.apply {
            // A null callToAction hides the button; otherwise the button is only made visible and
            // keeps whatever text the layout gave it.
            if (nativeAd.callToAction == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        binding.root.iconView = adIcon.apply {
            val icon = nativeAd.icon
            // With no icon, the image view is hidden so the layout shows no blank slot.
            if (icon == null) {
                visibility = View.GONE
            } else {
                setImageDrawable(icon.drawable)
                visibility = View.VISIBLE
            }
        }
        // The assets are registered before setNativeAd so each one is tied to its view when the ad
        // attaches.
        binding.root.setNativeAd(nativeAd)
        // Removing the existing children first means repeated binds leave only the newest ad in
        // the container.
        viewGroup.removeAllViews()
        viewGroup.addView(binding.root)
    }
}

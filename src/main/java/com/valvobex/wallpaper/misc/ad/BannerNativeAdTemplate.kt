/*
 * Renders a Google native ad as a compact banner inside the ViewGroup it is given, as an AdConfig2
 * template. bindAd inflates the coins-center banner layout and checks that each required child
 * exists. It then wires the headline, body, call-to-action and icon onto the NativeAdView root and
 * replaces the container's content with it. The lifecycle hooks do nothing, getViewConfig returns
 * retrofit2.a.g, and getType reports 3.
 */
package com.valvobex.wallpaper.misc.ad

import adapi.AdConfig2
import adconfig.NativeAdViewConfig
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import databinding.CoinsCenterAdNativeBannerBinding

object BannerNativeAdTemplate : AdConfig2 {
    override fun getViewConfig(): NativeAdViewConfig {
        return retrofit2.a.g
    }

    /**
     * The object keeps no fields, so there is nothing to start, stop, pause or resume.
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
        return 3
    }

    override fun bindAd(viewGroup: ViewGroup, nativeAd: NativeAd) {
        val inflater = LayoutInflater.from(viewGroup.context)
        // attachToRoot is false, so the parent only supplies layout params; the view joins the
        // container later, once all assets are bound.
        val view = inflater.inflate(R.layout.coins_center_ad_native_banner, viewGroup, false)
        // Each required child is looked up in turn; the first missing one is reported by its id
        val adBody = view.findViewById<TextView>(R.id.adBody)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adBody))
        val adCta = view.findViewById<TextView>(R.id.adCta)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adCta))
        val adHeadline = view.findViewById<TextView>(R.id.adHeadline)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adHeadline))
        val adIcon = view.findViewById<ImageView>(R.id.adIcon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adIcon))
        // The layout root must be a NativeAdView; any other root type fails here with a
        // ClassCastException.
        val root = view as NativeAdView
        CoinsCenterAdNativeBannerBinding(root, adBody, adCta, adHeadline, adIcon, 1)
        root.headlineView = adHeadline.apply {
            text = nativeAd.headline
        }
        root.bodyView = adBody.apply {
            if (nativeAd.body == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = nativeAd.body
            }
        }
        // The call-to-action is registered as it is: its text and visibility are not changed from
        // what the inflated layout has.
        root.callToActionView = adCta
        root.iconView = adIcon.apply {
            val icon = nativeAd.icon
            // With no icon, the image view is hidden, so a missing asset leaves no blank slot.
            if (icon == null) {
                visibility = View.GONE
            } else {
                setImageDrawable(icon.drawable)
                visibility = View.VISIBLE
            }
        }
        // All four asset views are assigned before this call, so each asset is tied to its view
        // when the ad attaches.
        root.setNativeAd(nativeAd)
        // Removing the old children first leaves only this banner in the container when it is
        // bound again.
        viewGroup.removeAllViews()
        viewGroup.addView(root)
    }
}

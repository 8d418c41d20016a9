/*
 * Google native ad template whose layout is chosen at call time by the remote-config flag
 * "wallpaper_download_native". When the flag is on, getViewConfig returns
 * NewDownloadAdType.LAYOUT_ADAPTER and bindAd inflates ad_new_download with a headline, body,
 * call-to-action and icon. When the flag is off, it returns SetAsMaxAdType.LAYOUT_ADAPTER and
 * bindAd inflates ad_set_as, which also sets the call-to-action text and a media view. Each method
 * reads the flag separately, so they pick matching layouts as long as the flag keeps its value
 * between the two calls. Lifecycle hooks are empty and getType returns 0.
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
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import databinding.AdSetAsBinding
import app.databinding.NativeAdBinding2
import androidx.transition.isRemoteConfigEnabled

object SwitchingNativeAdTemplate : AdConfig2 {
    override fun getViewConfig(): NativeAdViewConfig {
        return if ("wallpaper_download_native".isRemoteConfigEnabled()) {
            NewDownloadAdType.LAYOUT_ADAPTER
        } else {
            SetAsMaxAdType.LAYOUT_ADAPTER
        }
    }

    /**
     * The object keeps no fields, so these hooks have nothing to start, stop, resume or pause.
     */
    override fun onStart() {
        // ignore
    }

    override fun onStop() {
        // ignore
    }

    override fun onResume() {
        // ignore
    }

    override fun onPause() {
        // ignore
    }

    override fun getType(): Int {
        return 0
    }

    override fun bindAd(viewGroup: ViewGroup, nativeAd: NativeAd) {
        val inflater = LayoutInflater.from(viewGroup.context)
        // Flag on: the download layout, which has no media view. Flag off: the set-as layout,
        // whose media view gets the ad's media content.
        if ("wallpaper_download_native".isRemoteConfigEnabled()) {
            // attachToRoot is false, so the view stays out of the container until every asset is
            // bound.
            val view = inflater.inflate(R.layout.ad_new_download, viewGroup, false)
            // Each required child is looked up in turn; the first missing one is reported by its id
            val adBody = view.findViewById<TextView>(R.id.adBody)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adBody))
            val adCta = view.findViewById<Button>(R.id.adCta)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adCta))
            val adHeadline = view.findViewById<TextView>(R.id.adHeadline)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adHeadline))
            val adIcon = view.findViewById<ImageView>(R.id.adIcon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adIcon))
            // The icon card and iv_ad are only checked for presence; a layout lacking either one
            // fails here, and neither reference is kept.
            view.findViewById<CardView>(R.id.adIconCard)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adIconCard))
            view.findViewById<ImageView>(R.id.iv_ad)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_ad))
            // The inflated root must be a NativeAdView, or this cast throws ClassCastException.
            val root = view as NativeAdView
            NativeAdBinding2(root, adBody, adCta, adHeadline, adIcon, 3)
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
            root.callToActionView = adCta.apply {

                // In this layout the button is shown or hidden depending on whether the ad has a
                // call-to-action, but its text is not replaced.
                if (nativeAd.callToAction == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }
            root.iconView = adIcon.apply {
                val icon = nativeAd.icon
                // A missing icon hides the image view, so no blank slot remains beside the
                // headline.
                if (icon == null) {
                    visibility = View.GONE
                } else {
                    setImageDrawable(icon.drawable)
                    visibility = View.VISIBLE
                }
            }

            // Every asset view is registered before setNativeAd so each is tied to its view when
            // the ad attaches; this branch sets no media view.
            root.setNativeAd(nativeAd)
            // Clearing first ensures that only this ad occupies the container when it is bound
            // again.
            viewGroup.removeAllViews()
            viewGroup.addView(root)
        } else {
            // Like the other branch, this set-as layout fails fast on the first missing child, but
            // it also requires a MediaView and a card.
            val view = inflater.inflate(R.layout.ad_set_as, viewGroup, false)
            val adBody = view.findViewById<TextView>(R.id.adBody)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adBody))
            // Here the call-to-action is looked up as a TextView, while the download layout
            // expects a Button.
            val adCta = view.findViewById<TextView>(R.id.adCta)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adCta))
            val adHeadline = view.findViewById<TextView>(R.id.adHeadline)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adHeadline))
            val adIcon = view.findViewById<ImageView>(R.id.adIcon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adIcon))
            val adMedia = view.findViewById<MediaView>(R.id.adMedia)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.adMedia))
            // Checked only for presence; the card reference is not kept.
            view.findViewById<CardView>(R.id.cardView)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cardView))
            val ivAd = view.findViewById<ImageView>(R.id.iv_ad)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_ad))
            // Unlike the download branch, the sixth slot here holds a real MediaView, which is
            // registered below.
            val binding = AdSetAsBinding(view as NativeAdView, adBody, adCta, adHeadline, adIcon, adMedia, ivAd)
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

                // Unlike the download branch, a present call-to-action also replaces the view's
                // text with the ad's own call-to-action string.
                if (nativeAd.callToAction == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    text = nativeAd.callToAction
                }
            }
            binding.root.iconView = adIcon.apply {
                val icon = nativeAd.icon
                if (icon == null) {
                    visibility = View.GONE
                } else {
                    setImageDrawable(icon.drawable)
                    visibility = View.VISIBLE
                }
            }
            // When the media content is null, the media view is still registered but left without
            // content.
            binding.root.mediaView = adMedia.apply {
                val mediaContent = nativeAd.mediaContent
                if (mediaContent != null) {
                    setMediaContent(mediaContent)
                }
            }
            // All assets, including the media view, are registered before setNativeAd, for the
            // same reason as in the download branch.
            binding.root.setNativeAd(nativeAd)
            // Emptying the container first leaves it holding just this set-as view.
            viewGroup.removeAllViews()
            viewGroup.addView(binding.root)
        }

    }
}

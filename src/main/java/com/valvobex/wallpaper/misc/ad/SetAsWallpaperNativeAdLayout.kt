/*
 * Inflates the set-as-wallpaper native ad layout into a given container and checks that each
 * required child view is present. It then registers the headline, body, call-to-action and icon
 * views with the NativeAdView, fills them from the NativeAd and makes the bound view the
 * container's only child. If a required view is absent it throws instead of binding, naming the
 * first missing ID. The lifecycle callbacks do nothing, and getViewConfig and getType return fixed
 * values.
 */
package com.valvobex.wallpaper.misc.ad

import adconfig.NativeAdViewConfig
import adapi.AdConfig2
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
import app.databinding.NativeAdBinding2

object SetAsWallpaperNativeAdLayout : AdConfig2 {

    override fun bindAd(
        parent: ViewGroup,
        nativeAd: NativeAd
    ) {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false, so the view takes the parent's layout params but is only added to
        // the parent once binding succeeds.
        val root = inflater.inflate(R.layout.ad_wallpaper_set_as_native, parent, false)
        // missingId is moved forward before each lookup, so a failed lookup leaves it holding that
        // view's ID. For example, if adBody and adCta exist but adHeadline does not, the exception
        // below names adHeadline.
        var missingId = R.id.adBody
        val adBody = root.findViewById<TextView>(R.id.adBody)
        if (adBody != null) {
            missingId = R.id.adCta
            val adCta = root.findViewById<Button>(R.id.adCta)
            if (adCta != null) {
                missingId = R.id.adHeadline
                val adHeadline = root.findViewById<TextView>(R.id.adHeadline)
                if (adHeadline != null) {
                    missingId = R.id.adIcon
                    val adIcon = root.findViewById<ImageView>(R.id.adIcon)
                    if (adIcon != null) {
                        missingId = R.id.adIconView
                        // adIconView and ivAd are only checked for presence; they are not
                        // registered with the ad view or filled.
                        if (root.findViewById<CardView>(R.id.adIconView) != null) {
                            missingId = R.id.ivAd
                            if (root.findViewById<ImageView>(R.id.ivAd) != null) {
                                // The layout's root must be a NativeAdView, or this cast throws
                                // ClassCastException.
                                val adView = root as NativeAdView
                                NativeAdBinding2(adView, adBody, adCta, adHeadline, adIcon, 6)
                                adView.headlineView = adHeadline
                                adView.bodyView = adBody
                                adView.callToActionView = adCta
                                adView.iconView = adIcon
                                // 填充数据到绑定的视图
                                adHeadline.text = nativeAd.headline
                                // A null body is collapsed with GONE so it takes no space; the
                                // call-to-action and icon below follow the same null-means-hidden
                                // rule.
                                if (nativeAd.body == null) {
                                    adBody.visibility = View.GONE
                                } else {
                                    adBody.visibility = View.VISIBLE
                                    adBody.text = nativeAd.body
                                }
                                if (nativeAd.callToAction == null) {
                                    adCta.visibility = View.GONE
                                } else {
                                    adCta.visibility = View.VISIBLE
                                }
                                val icon = nativeAd.icon
                                if (icon == null) {
                                    adIcon.visibility = View.GONE
                                } else {
                                    adIcon.setImageDrawable(icon.drawable)
                                    adIcon.visibility = View.VISIBLE
                                }
                                // setNativeAd comes after the asset views are assigned, so the SDK
                                // sees which views belong to the ad when it registers it.
                                adView.setNativeAd(nativeAd)
                                // Clearing the parent first means repeated calls replace the
                                // previous ad instead of stacking several.
                                parent.removeAllViews()
                                parent.addView(adView)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the
        // stored ID into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))


    }

    override fun getViewConfig(): NativeAdViewConfig =
        WallpaperSetAsNativeAdType.INSTANCE

    override fun getType(): Int =
        0


    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }
}

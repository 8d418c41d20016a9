/*
 * Binds a NativeAd into one of two wallpaper native ad layouts, picked by the remote config flag
 * wallpaper_native_show. The value "2" selects ad_native_wallpaper, and any other value selects
 * ad_native_wallpaper_ab. Both branches check for required child views, then register the asset
 * views with the NativeAdView. They fill headline, body, call-to-action and icon, then replace the
 * container's content with the bound view. getViewConfig reports the config tied to the same flag,
 * and getType returns a fixed value.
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
import androidx.transition.g0_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.databinding.NativeAdBinding2
import com.valvobex.wallpaper.misc.config.RemoteConfig
import androidx.transition.remoteValue

object WallpaperNativeAdLayout : AdConfig2 {

    override fun bindAd(
        parent: ViewGroup,
        nativeAd: NativeAd
    ) {
        val inflater = LayoutInflater.from(parent.context)
        // 根据远程配置 wallpaper_native_show 确定使用哪个布局
        if (RemoteConfig.getString("wallpaper_native_show") == "2") {
            val root = inflater.inflate(R.layout.ad_native_wallpaper, parent, false)
            // missingId always holds the ID of the view being looked up next. If adBody, adCta and
            // adHeadline exist but adIcon does not, the throw after this block names adIcon.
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
                            if (root.findViewById<CardView>(R.id.adIconView) != null) {
                                missingId = R.id.ivAd
                                // adIconView and ivAd must exist in the layout but are not
                                // registered with the ad view or filled.
                                if (root.findViewById<ImageView>(R.id.ivAd) != null) {
                                    // The layout's root has to be a NativeAdView, or this cast
                                    // throws ClassCastException.
                                    val adView = root as NativeAdView
                                    // The binding is built from the views found above, and its
                                    // root is what gets added to the parent below.
                                    val binding = NativeAdBinding2(adView, adBody, adCta, adHeadline, adIcon, 2)
                                    adView.headlineView = adHeadline
                                    adView.bodyView = adBody
                                    adView.callToActionView = adCta
                                    adView.iconView = adIcon
                                    // 填充数据到绑定的视图
                                    adHeadline.text = nativeAd.headline
                                    // A null body, call-to-action or icon hides its view with
                                    // GONE; otherwise the view is made VISIBLE and filled from the
                                    // ad.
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
                                        adCta.text = nativeAd.callToAction
                                    }
                                    val icon = nativeAd.icon
                                    if (icon == null) {
                                        adIcon.visibility = View.GONE
                                    } else {
                                        adIcon.setImageDrawable(icon.drawable)
                                        adIcon.visibility = View.VISIBLE
                                    }
                                    // setNativeAd runs after every asset view is assigned, so the
                                    // SDK registers the ad against those views.
                                    adView.setNativeAd(nativeAd)
                                    // Clearing the parent first leaves only this ad in it, so
                                    // rebinding replaces the old ad rather than adding another.
                                    parent.removeAllViews()
                                    parent.addView(binding.root)
                                    return
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup above returned null; the message carries the resource
            // name of the missing view's ID.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        } else {
            // Same steps as the branch above, but with the ab layout and a different last argument
            // to NativeAdBinding2.
            val root = inflater.inflate(R.layout.ad_native_wallpaper_ab, parent, false)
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
                            if (root.findViewById<CardView>(R.id.adIconView) != null) {
                                missingId = R.id.ivAd
                                if (root.findViewById<ImageView>(R.id.ivAd) != null) {
                                    val adView = root as NativeAdView
                                    // The ab branch passes a different last argument here than the
                                    // "2" branch.
                                    val binding = NativeAdBinding2(adView, adBody, adCta, adHeadline, adIcon, 1)
                                    adView.headlineView = adHeadline
                                    adView.bodyView = adBody
                                    adView.callToActionView = adCta
                                    adView.iconView = adIcon
                                    // 填充数据到绑定的视图
                                    adHeadline.text = nativeAd.headline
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
                                        adCta.text = nativeAd.callToAction
                                    }
                                    val icon = nativeAd.icon
                                    if (icon == null) {
                                        adIcon.visibility = View.GONE
                                    } else {
                                        adIcon.setImageDrawable(icon.drawable)
                                        adIcon.visibility = View.VISIBLE
                                    }
                                    adView.setNativeAd(nativeAd)
                                    parent.removeAllViews()
                                    parent.addView(binding.root)
                                    return
                                }
                            }
                        }
                    }
                }
            }
            // As in the other branch, this throw runs only after a failed lookup.
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }

    }

    /**
     * Returns the view config that matches the layout chosen in bindAd. This reads the
     * flag through remoteValue() rather than RemoteConfig.getString.
     */
    override fun getViewConfig(): NativeAdViewConfig =
        if ("wallpaper_native_show".remoteValue() == "2") {
            // "2" maps to NativeWallpaperLayout, which pairs with ad_native_wallpaper in bindAd;
            // every other value maps to NativeWallpaperAbLayout.
            NativeWallpaperLayout.INSTANCE
        } else {
            NativeWallpaperAbLayout.INSTANCE
        }

    override fun getType(): Int =
        3


    /**
     * Left empty: the object keeps no state to start, pause or release.
     */
    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }
}

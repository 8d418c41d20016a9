/*
 * Inflates the banner native ad layout and keeps its root NativeAdView along with the headline,
 * body, call-to-action and icon views, for code that fills in a native ad. inflate is the only way
 * to build it, and the constructor looks the views up once.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/** View binding of ad_native_bottom_banner: a banner-sized native ad without media. */
public final class AdNativeBottomBannerBinding implements ViewBinding {
    private final NativeAdView rootView;
    public final TextView adHeadline;
    public final TextView adBody;
    public final Button adCta;
    public final ImageView adIcon;

    private AdNativeBottomBannerBinding(NativeAdView rootView) {
        this.rootView = rootView;
        adHeadline = rootView.findViewById(R.id.adHeadline);
        adBody = rootView.findViewById(R.id.adBody);
        adCta = rootView.findViewById(R.id.adCta);
        adIcon = rootView.findViewById(R.id.adIcon);
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

    public static AdNativeBottomBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params from it. Attaching is done by
        // hand on the next line, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.ad_native_bottom_banner, parent, false);
        if (attachToParent) parent.addView(root);
        return new AdNativeBottomBannerBinding((NativeAdView) root);
    }
}

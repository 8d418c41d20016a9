/*
 * Inflates the native ad layout that has a media view and holds its root NativeAdView plus the
 * media, headline, body, call-to-action and icon views. The constructor finds each view once. It
 * is built only through inflate, the same way as the bottom banner binding but with the extra
 * MediaView.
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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/** View binding of ad_native_with_media_view: a native ad with a media view. */
public final class AdNativeWithMediaViewBinding implements ViewBinding {
    private final NativeAdView rootView;
    public final MediaView adMedia;
    public final TextView adHeadline;
    public final TextView adBody;
    public final Button adCta;
    public final ImageView adIcon;

    private AdNativeWithMediaViewBinding(NativeAdView rootView) {
        this.rootView = rootView;
        // Each view is looked up by id under the root, so an id missing from the layout leaves its
        // field null.
        adMedia = rootView.findViewById(R.id.adMedia);
        adHeadline = rootView.findViewById(R.id.adHeadline);
        adBody = rootView.findViewById(R.id.adBody);
        adCta = rootView.findViewById(R.id.adCta);
        adIcon = rootView.findViewById(R.id.adIcon);
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

    public static AdNativeWithMediaViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ad_native_with_media_view, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast needs the layout's top element to be a NativeAdView.
        return new AdNativeWithMediaViewBinding((NativeAdView) root);
    }
}

/*
 * Holds the views of a native ad layout whose root is a NativeAdView: the body, call-to-action and
 * headline texts, the icon, the media view and a second image. There is no inflate or bind here,
 * so whoever builds it finds the views itself and passes them to the public constructor, which
 * stores them as given.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/** View binding of the set-as and success native ad layouts. */
public final class AdSetAsBinding implements ViewBinding {
    private final NativeAdView rootView;
    public final TextView adBody;
    public final TextView adCta;
    public final TextView adHeadline;
    public final ImageView adIcon;
    public final View adMedia;
    public final ImageView ivAd;

    public AdSetAsBinding(NativeAdView rootView, TextView adBody, TextView adCta, TextView adHeadline,
                          ImageView adIcon, View adMedia, ImageView ivAd) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adCta = adCta;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.ivAd = ivAd;
    }

    @Override
    public NativeAdView getRoot() {
        // The root is typed as NativeAdView, so callers can register the ad's asset views on it
        // without a cast.
        return rootView;
    }
}

/*
 * View binding that wraps a Google Mobile Ads NativeAdView and exposes it as the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding3 implements ViewBinding {

    public final int viewType;
    public final NativeAdView adView;

    public NativeAdBinding3(
            NativeAdView adView,
            TextView adBody,
            TextView adHeadline,
            TextView adCta,
            ImageView adChoice,
            int viewType
    ) {
        this.viewType = viewType;
        this.adView = adView;
    }

    @Override
    public final View getRoot() {
        // The switch has only a default branch, so adView is returned for every viewType.
        switch (viewType) {
            default:
                return adView;
        }
    }

}

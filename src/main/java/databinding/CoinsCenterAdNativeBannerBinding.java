/*
 * Carries the four asset views of a native banner ad together with the NativeAdView that hosts
 * them. It is built only through its public constructor, which stores each view as passed, with no
 * lookup or null check.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/** View binding of coins_center_ad_native_banner; layoutType tells the layouts sharing it apart. */
public final class CoinsCenterAdNativeBannerBinding implements ViewBinding {
    private final NativeAdView rootView;
    public final TextView adBody;
    public final TextView adCta;
    public final TextView adHeadline;
    public final ImageView adIcon;
    /**
     * Nothing in this class reads this number; what each value means is settled by the code that
     * builds the binding and the code that reads it.
     */
    public final int layoutType;

    public CoinsCenterAdNativeBannerBinding(NativeAdView rootView, TextView adBody, TextView adCta,
                                            TextView adHeadline, ImageView adIcon, int layoutType) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adCta = adCta;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.layoutType = layoutType;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }
}

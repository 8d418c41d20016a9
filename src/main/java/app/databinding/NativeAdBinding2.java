/*
 * View binding for a native ad laid out as a NativeAdView. It holds body, call-to-action, headline
 * and icon views. Two factories inflate different layouts (ad_load and ad_theme_detail_native),
 * run the same chain of required-view checks, and differ only in the layoutType they record (0 and
 * 5). getRoot ignores that type and always returns the NativeAdView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdBinding2 implements ViewBinding {
    // selects which of the layouts sharing this binding class is held
    public final int layoutType;

    public final NativeAdView rootView;

    public final TextView bodyView;

    public final Button ctaButton;

    public final TextView headlineView;

    public final ImageView iconView;

    public NativeAdBinding2(NativeAdView rootView, TextView bodyView,
                             Button ctaButton, TextView headlineView,
                             ImageView iconView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.ctaButton = ctaButton;
        this.headlineView = headlineView;
        this.iconView = iconView;
    }

    /**
     * The parent is used only for layout parameters during inflation; the new view is never
     * attached to it.
     */
    public static NativeAdBinding2 inflateAdLoad(LayoutInflater inflater,
                                                 ViewGroup parent) {
        View root = inflater.inflate(R.layout.ad_load, parent, false);
        // Holds the id currently being checked. Any failed lookup falls through to the break with
        // that id still set, so the exception names exactly the missing view. For example, if
        // adHeadline is absent, id is R.id.adHeadline when the block exits.
        int id;
        missingId: {
            id = R.id.adBody;
            TextView bodyView = root.findViewById(R.id.adBody);
            if (bodyView != null) {
                id = R.id.adCta;
                Button ctaButton = root.findViewById(R.id.adCta);
                if (ctaButton != null) {
                    id = R.id.adHeadline;
                    TextView headlineView = root.findViewById(R.id.adHeadline);
                    if (headlineView != null) {
                        id = R.id.adIcon;
                        ImageView iconView = root.findViewById(R.id.adIcon);
                        if (iconView != null) {
                            id = R.id.cardView;
                            // cardView and iv_ad must be present for the binding to be built, but
                            // neither is stored in a field.
                            CardView cardView = root.findViewById(R.id.cardView);
                            if (cardView != null) {
                                id = R.id.iv_ad;
                                ImageView ivAd = root.findViewById(R.id.iv_ad);
                                if (ivAd != null) {
                                    // Reached only when all six lookups succeed. The root must be
                                    // a NativeAdView for the cast to hold.
                                    return new NativeAdBinding2((NativeAdView) root, bodyView, ctaButton,
                                            headlineView, iconView, 0);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String idName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    /**
     * Runs the same required-view chain as inflateAdLoad against the theme detail layout. It also
     * does not attach the view to the parent.
     */
    public static NativeAdBinding2 inflateThemeDetail(LayoutInflater inflater,
                                                      ViewGroup parent) {
        View root = inflater.inflate(R.layout.ad_theme_detail_native, parent, false);
        int id;
        missingId: {
            id = R.id.adBody;
            TextView bodyView = root.findViewById(R.id.adBody);
            if (bodyView != null) {
                id = R.id.adCta;
                Button ctaButton = root.findViewById(R.id.adCta);
                if (ctaButton != null) {
                    id = R.id.adHeadline;
                    TextView headlineView = root.findViewById(R.id.adHeadline);
                    if (headlineView != null) {
                        id = R.id.adIcon;
                        ImageView iconView = root.findViewById(R.id.adIcon);
                        if (iconView != null) {
                            id = R.id.cardView;
                            CardView cardView = root.findViewById(R.id.cardView);
                            if (cardView != null) {
                                id = R.id.iv_ad;
                                ImageView ivAd = root.findViewById(R.id.iv_ad);
                                if (ivAd != null) {
                                    // The only difference from inflateAdLoad is the layoutType of
                                    // 5. getRoot does not use it.
                                    return new NativeAdBinding2((NativeAdView) root, bodyView, ctaButton,
                                            headlineView, iconView, 5);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String idName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @Override
    public final View getRoot() {
        int type = layoutType;
        NativeAdView root = this.rootView;
        // Only a default branch exists, so the NativeAdView root is returned for any layoutType.
        switch (type) {
            default:
                return root;
        }
    }
}

package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shared holder for several native ad layouts. kind selects which root type getRoot casts to.
 */
public final class NativeAdBinding implements androidx.viewbinding.ViewBinding {
    public final View bodyText;
    public final View callToActionText;
    public final View cardView;
    public final View headlineText;
    public final View iconImage;
    public final View nativeAdView;

    public final int kind;
    public final ViewGroup rootGroup;

    /**
     * The names here do not match the types passed, and body and call-to-action are image views.
     * Callers must follow the positional order.
     */
    public NativeAdBinding(ViewGroup rootGroup, View cardView, View headlineText,
                            AppCompatImageView bodyText,
                            AppCompatImageView callToActionText, View iconImage,
                            AppCompatTextView nativeAdView, int kind) {
        this.kind = kind;
        this.rootGroup = rootGroup;
        this.cardView = cardView;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.callToActionText = callToActionText;
        this.iconImage = iconImage;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public View getRoot() {
        int i = this.kind;
        ViewGroup viewGroup = this.rootGroup;
        // Kind 0 is a CardView and kind 1 a FrameLayout. Any other value casts to
        // ConstraintLayout, and the cast fails if the root is of another type.
        switch (i) {
            case 0:
                return (CardView) viewGroup;
            case 1:
                return (FrameLayout) viewGroup;
            default:
                return (ConstraintLayout) viewGroup;
        }
    }

    public NativeAdBinding(CardView rootGroup, TextView headlineText, TextView bodyText,
                            TextView callToActionText, ImageView iconImage,
                            CardView cardView2, NativeAdView nativeAdView) {
        // This constructor fixes kind to 0, so getRoot returns the root as a CardView.
        this.kind = 0;
        this.rootGroup = rootGroup;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.callToActionText = callToActionText;
        this.iconImage = iconImage;
        this.cardView = cardView2;
        this.nativeAdView = nativeAdView;
    }
}

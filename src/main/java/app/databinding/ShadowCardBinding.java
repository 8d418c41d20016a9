/*
 * View binding shared by several row layouts. viewType picks which layout class getRoot casts the
 * stored parent to, while three generic view slots hold the row's children. bind builds the type-4
 * variant, and the four-argument constructor builds type 1.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.lihang.ShadowLayout;

public final class ShadowCardBinding implements ViewBinding {

    public final int viewType;

    public final ViewGroup parent;

    public final View viewA;

    public final View viewB;

    public final View viewC;

    /** The root of the theme-icon limit card, null for the other rows. */
    public final ShadowLayout shadowLayout;

    public ShadowCardBinding(
            ViewGroup parent,
            View viewA,
            View viewB,
            TextView viewC,
            int viewType) {
        this.viewType = viewType;
        this.parent = parent;
        this.viewA = viewA;
        this.viewB = viewB;
        this.viewC = viewC;
        this.shadowLayout = parent instanceof ShadowLayout ? (ShadowLayout) parent : null;
    }

    @Override
    public final View getRoot() {
        // Types 0 and 1 return a RelativeLayout, 2 a CardView, 3 a LinearLayout, and any other
        // value, including 4 from bind, a ShadowLayout. A parent of another class makes the cast
        // throw ClassCastException.
        switch (viewType) {
            case 0:
                return getRelativeLayout();
            case 1:
                return getRelativeLayout();
            case 2:
                return (CardView) parent;
            case 3:
                return (LinearLayout) parent;
            default:
                return (ShadowLayout) parent;
        }
    }

    public final RelativeLayout getRelativeLayout() {
        switch (viewType) {
            case 0:
                return (RelativeLayout) parent;
            default:
                return (RelativeLayout) parent;
        }
    }

    /**
     * Argument order differs from the fields: the third argument becomes viewC and the fourth
     * becomes viewB, so getSecondaryView returns the second ImageView and getNameTV returns the
     * TextView.
     */
    public ShadowCardBinding(
            RelativeLayout parent,
            ImageView viewA,
            ImageView viewC,
            TextView viewB) {
        this.viewType = 1;
        this.parent = parent;
        this.viewA = viewA;
        this.viewC = viewC;
        this.viewB = viewB;
        this.shadowLayout = null;
    }

    /** Binds the theme-icon limit card: its count and its remaining time. */
    public static ShadowCardBinding bind(View view) {
        // The root is stored both as parent and as viewA; tv_limit_count goes to viewB and tv_time
        // to viewC, and neither lookup is null-checked. getRoot later needs view to be a
        // ShadowLayout.
        return new ShadowCardBinding((ViewGroup) view, view, view.findViewById(R.id.tv_limit_count),
                (TextView) view.findViewById(R.id.tv_time), 4);
    }

    public final TextView getTvTime() {
        return (TextView) viewC;
    }

    /** The drawer rows: the icon (entry) or the version text (about). */
    public final View getSecondaryView() {
        return viewC;
    }

    public final View getNameTV() {
        return viewB;
    }
}

/*
 * Wraps a layout_comer_mark view that is already inflated: a FrameLayout with a background image,
 * a logo, a state icon, a number label and a loading bar. bind only casts the root; the
 * constructor resolves the five children by id once, and any id absent from the tree leaves its
 * field null.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of layout_comer_mark: a logo on a background with a badge, a state icon and a loading bar. */
public final class LayoutComerMarkBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView ivComerBg;
    public final ImageView ivContentLogo;
    public final ImageView ivMarkState;
    public final TextView tvMarkNumber;
    public final ProgressBar loadingBar;

    private LayoutComerMarkBinding(FrameLayout rootView) {
        this.rootView = rootView;
        ivComerBg = rootView.findViewById(R.id.ivComerBg);
        ivContentLogo = rootView.findViewById(R.id.ivContentLogo);
        ivMarkState = rootView.findViewById(R.id.ivMarkState);
        tvMarkNumber = rootView.findViewById(R.id.tvMarkNumber);
        loadingBar = rootView.findViewById(R.id.loadingBar);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutComerMarkBinding bind(View view) {
        // Any view other than a FrameLayout throws ClassCastException here.
        return new LayoutComerMarkBinding((FrameLayout) view);
    }
}

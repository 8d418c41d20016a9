/*
 * Wraps an ad action button that is already inflated: a FrameLayout holding a row with an icon and
 * a text, plus a loading bar. There is no inflate here; bind casts the given view and the
 * constructor finds each child once, leaving a field null when its id is absent.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of layout_action_ad_text: a text button with an ad icon and a loading bar. */
public final class LayoutActionAdTextBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout llTextAction;
    public final ImageView ivAction;
    public final TextView tvText;
    public final ProgressBar loadingBar;

    private LayoutActionAdTextBinding(FrameLayout rootView) {
        this.rootView = rootView;
        llTextAction = rootView.findViewById(R.id.llTextAction);
        ivAction = rootView.findViewById(R.id.ivAction);
        tvText = rootView.findViewById(R.id.tvText);
        loadingBar = rootView.findViewById(R.id.loadingBar);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutActionAdTextBinding bind(View view) {
        // The view passed in must be the layout's FrameLayout root, not a child, or the cast
        // throws.
        return new LayoutActionAdTextBinding((FrameLayout) view);
    }
}

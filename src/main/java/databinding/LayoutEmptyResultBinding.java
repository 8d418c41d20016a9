/*
 * Wraps the empty-list view, a LinearLayout that holds a start button and a frame for an ad. bind
 * casts the given view to LinearLayout, and the constructor finds both children by id without a
 * null check.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of layout_empty_result: the start button of an empty list and its ad container. */
public final class LayoutEmptyResultBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView startBtn;
    public final FrameLayout adLayout;

    private LayoutEmptyResultBinding(LinearLayout rootView) {
        this.rootView = rootView;
        startBtn = rootView.findViewById(R.id.startBtn);
        adLayout = rootView.findViewById(R.id.adLayout);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutEmptyResultBinding bind(View view) {
        // The argument must be the layout's LinearLayout root; a child view or a view of another
        // type fails the cast.
        return new LayoutEmptyResultBinding((LinearLayout) view);
    }
}

/*
 * Builds the set-success page binding in three ways that all end in bind: inflate without a
 * parent, inflate for a parent, or bind to a view already inflated. bind looks up toolbar,
 * btnHistory and recyclerList through find, which fails fast on a missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of layout/activity_set_wp_success: the set-success page (SetWpSuccessActivity) */
public final class ActivitySetWpSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView btnHistory;
    public final RecyclerView recyclerList;

    private ActivitySetWpSuccessBinding(LinearLayout rootView, Toolbar toolbar, TextView btnHistory, RecyclerView recyclerList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnHistory = btnHistory;
        this.recyclerList = recyclerList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySetWpSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySetWpSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies LayoutParams and
        // inflate returns the layout's root, not the parent; addView then attaches it.
        View root = inflater.inflate(R.layout.activity_set_wp_success, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySetWpSuccessBinding bind(View rootView) {
        return new ActivitySetWpSuccessBinding((LinearLayout) rootView,
                (Toolbar) find(rootView, R.id.toolbar),
                (TextView) find(rootView, R.id.btnHistory),
                (RecyclerView) find(rootView, R.id.recyclerList));
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Throws instead of returning null, with the missing id's resource name in the
            // message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * View binding over a LinearLayout root holding one TextView, created by inflate from the
 * dialog_loading layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public final class LinearTextBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final TextView textView;

    public LinearTextBinding(
            LinearLayout rootLayout,
            TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand when attachToParent is
        // true, so parent must be non-null in that case or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a LinearLayout or the cast throws; the TextView lookup is not checked
        // and may yield null.
        return new LinearTextBinding((LinearLayout) root, root.findViewById(R.id.textView));
    }
}

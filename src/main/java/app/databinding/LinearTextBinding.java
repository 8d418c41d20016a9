package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a LinearLayout root with a single TextView.
 */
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
        // Returns the LinearLayout given to the constructor.
        return rootLayout;
    }
}

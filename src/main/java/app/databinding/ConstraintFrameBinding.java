/*
 * View binding that keeps a ConstraintLayout root and one FrameLayout child in final fields, with
 * getRoot returning that root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintFrameBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final FrameLayout frameLayout;

    public ConstraintFrameBinding(
            ConstraintLayout rootLayout,
            FrameLayout frameLayout,
            TextView placeholderTextView) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
    }

    /**
     * Returns the ConstraintLayout given to the constructor, as the ViewBinding contract requires.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}

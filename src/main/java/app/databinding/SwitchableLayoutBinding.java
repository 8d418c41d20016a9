/*
 * View binding shared by several layouts whose roots differ in type. layoutType records which
 * layout is held, and getRoot uses it to choose the cast applied to the root. Four generic child
 * views are stored without interpretation. A second constructor fixes layoutType at 6 for a
 * RelativeLayout root.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SwitchableLayoutBinding implements ViewBinding {
    // selects which of the layouts sharing this binding class is held
    public final int layoutType;

    public final ViewGroup rootView;

    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public final View fourthView;

    public SwitchableLayoutBinding(ViewGroup rootView, View firstView,
                                    View secondView, View thirdView, View fourthView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

    /**
     * Both branches cast, so any layoutType gets a FrameLayout cast. A root of another type throws
     * ClassCastException.
     */
    public final FrameLayout getFrameLayout() {
        int type = layoutType;
        ViewGroup root = this.rootView;
        switch (type) {
            case 1:
                return (FrameLayout) root;
            default:
                return (FrameLayout) root;
        }
    }

    /**
     * Casts to RelativeLayout for every layoutType, not only 5.
     */
    public final RelativeLayout getRelativeLayout() {
        int type = layoutType;
        ViewGroup root = this.rootView;
        switch (type) {
            case 5:
                return (RelativeLayout) root;
            default:
                return (RelativeLayout) root;
        }
    }

    /**
     * Casts to ConstraintLayout regardless of layoutType.
     */
    public final ConstraintLayout getConstraintLayout() {
        int type = layoutType;
        ViewGroup root = this.rootView;
        switch (type) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    @Override
    public final View getRoot() {
        // Types 0 and 4 map to ConstraintLayout, 1 and 3 to FrameLayout, and 2 to CardView. Type 5
        // and every other value map to RelativeLayout. For example, an instance from the second
        // constructor has type 6, takes the default branch, and matches the RelativeLayout root it
        // was given.
        switch (layoutType) {
            case 0:
                return getConstraintLayout();
            case 1:
                return getFrameLayout();
            case 2:
                return (CardView) rootView;
            case 3:
                return getFrameLayout();
            case 4:
                return getConstraintLayout();
            case 5:
                return getRelativeLayout();
            default:
                return getRelativeLayout();
        }
    }

    /**
     * Takes the ImageView before the first TextView, so argument order differs from the field
     * names' order. layoutType is fixed at 6.
     */
    public SwitchableLayoutBinding(RelativeLayout rootView, ImageView secondView, TextView firstView,
                                    TextView thirdView, View fourthView) {
        this.layoutType = 6;
        this.rootView = rootView;
        this.secondView = secondView;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }

}

/*
 * Wraps an item_lucky_spin root that is already inflated, without looking up any child views, so
 * getRoot only returns the view it was built from.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of item_lucky_spin, the lucky spin row of the coins center. */
public final class ItemLuckySpinBinding implements ViewBinding {
    private final View rootView;

    private ItemLuckySpinBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemLuckySpinBinding bind(View rootView) {
        return new ItemLuckySpinBinding(rootView);
    }
}

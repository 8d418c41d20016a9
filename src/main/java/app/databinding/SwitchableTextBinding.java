/*
 * Holds a text view that is its own root, plus a second text view and a kind value; getRoot
 * returns rootView for any kind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class SwitchableTextBinding implements androidx.viewbinding.ViewBinding {
    public final int kind;
    public final AppCompatTextView rootView;
    public final AppCompatTextView textOne;

    public SwitchableTextBinding(AppCompatTextView rootView, AppCompatTextView textOne, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.textOne = textOne;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

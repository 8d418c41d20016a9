/*
 * Holds a frame layout with an icon and a title text, plus a kind value that the caller supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class FrameTextBinding implements androidx.viewbinding.ViewBinding {
    public final int kind;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final FrameLayout frameLayout;

    /**
     * Only stores the views; it does not check that they belong to one tree.
     */
    public FrameTextBinding(FrameLayout frameLayout, AppCompatImageView iconImage, AppCompatTextView titleText, int kind) {
        this.kind = kind;
        this.frameLayout = frameLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        int i = this.kind;
        FrameLayout frameLayout = this.frameLayout;
        // The switch has only a default branch, so every kind returns the frame layout.
        switch (i) {
            default:
                return frameLayout;
        }
    }
}

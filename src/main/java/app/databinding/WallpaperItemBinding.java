/*
 * View binding for a wallpaper list item: a ConstraintLayout root holding an image, a divider view
 * and a text label. All four views are supplied by the caller, since no inflate or bind factory is
 * declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WallpaperItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView imageView;

    public final View dividerView;

    public final TextView labelView;

    public WallpaperItemBinding(ConstraintLayout root,
                                 AppCompatImageView imageView, View dividerView,
                                 TextView labelView) {
        this.root = root;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.labelView = labelView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is always the given ConstraintLayout; the image and bottom view are kept
 * only as references.
 */
public final class ChatWallpaperHelpBinding implements ViewBinding {

    public final View bottomView;

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView iconImage;

    public ChatWallpaperHelpBinding(ConstraintLayout rootLayout, AppCompatImageView iconImage, View bottomView) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.bottomView = bottomView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}

package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView;

/**
 * Root accessor for the layouts that share this binding class; every layoutType yields the same
 * rootLayout.
 */
public final class MysteryDetailBinding implements ViewBinding {
    // selects which of the layouts sharing this binding class is held
    public final int layoutType;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final MysteryWallpaperView wallpaperView;

    public MysteryDetailBinding(ConstraintLayout rootLayout,
                                 ConstraintLayout contentLayout, ImageView imageView,
                                 MysteryWallpaperView wallpaperView, int layoutType) {
        // layoutType is stored first but getRoot never branches on it, since the switch has only a
        // default.
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.wallpaperView = wallpaperView;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        // Any layoutType value, including unknown ones, returns rootLayout.
        int type = layoutType;
        ConstraintLayout root = this.rootLayout;
        switch (type) {
            default:
                return root;
        }
    }
}

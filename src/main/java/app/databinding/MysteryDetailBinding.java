/*
 * View binding for the photo detail screen. The root is a ConstraintLayout that holds a content
 * layout, an image view and a MysteryWallpaperView. inflate builds fragment_photo_detail and
 * delegates to bind, which requires every child to be present and otherwise fails with the missing
 * resource name.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView;

public final class MysteryDetailBinding implements ViewBinding {
    // selects which of the layouts sharing this binding class is held
    public final int layoutType;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final MysteryWallpaperView mysteryView;

    public MysteryDetailBinding(ConstraintLayout rootLayout,
                                 ConstraintLayout contentLayout, ImageView imageView,
                                 MysteryWallpaperView mysteryView, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.mysteryView = mysteryView;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        // The switch has only a default branch, so every layoutType returns rootLayout.
        int type = layoutType;
        ConstraintLayout root = this.rootLayout;
        switch (type) {
            default:
                return root;
        }
    }

    public static MysteryDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself; it is added to the parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_photo_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MysteryDetailBinding bind(View root) {
        // Java evaluates the arguments left to right, so contentLayout, imageView and mysteryView
        // are looked up in that order. The first one that is missing is the one named in the
        // exception. bind always records layoutType 0.
        return new MysteryDetailBinding((ConstraintLayout) root, (ConstraintLayout) find(root, R.id.contentLayout), (ImageView) find(root, R.id.imageView), (MysteryWallpaperView) find(root, R.id.mysteryView), 0);
    }

    /**
     * Turns an absent view into a NullPointerException whose message holds the full resource name,
     * for example a package-qualified id entry, rather than returning null.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

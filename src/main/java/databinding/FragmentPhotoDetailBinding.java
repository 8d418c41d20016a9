/*
 * Binds the photo detail layout: a ConstraintLayout root with a content container, the image and a
 * MysteryWallpaperView. The one-argument inflate calls the three-argument one, which inflates,
 * attaches if asked and calls bind; bind resolves and casts each view through find, which throws
 * on any absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView;

/** View binding of layout/fragment_photo_detail: the photo detail page */
public final class FragmentPhotoDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final MysteryWallpaperView mysteryView;

    private FragmentPhotoDetailBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ImageView imageView, MysteryWallpaperView mysteryView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.mysteryView = mysteryView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentPhotoDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPhotoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_photo_detail, parent, false);
        // The add happens here, not inside inflate, because inflating with attach set to true
        // returns the parent, and bind needs the inflated root itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPhotoDetailBinding bind(View rootView) {
        // The cast of rootView means bind accepts only a ConstraintLayout root.
        return new FragmentPhotoDetailBinding((ConstraintLayout) rootView,
                (ConstraintLayout) find(rootView, R.id.contentLayout),
                (ImageView) find(rootView, R.id.imageView),
                (MysteryWallpaperView) find(rootView, R.id.mysteryView));
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Binds the fragment_anim_detail layout: a ConstraintLayout root with five required views, namely
 * a content container, a still image, a progress bar, a Lottie animation view and a
 * MysteryWallpaperView. Either inflate leads to bind, which casts the root, looks up every child
 * through find and passes them in order to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView;

/** View binding of layout/fragment_anim_detail: the animated wallpaper detail page */
public final class FragmentAnimDetailTestBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final ProgressBar loadingBar;
    public final LottieAnimationView lottieView;
    public final MysteryWallpaperView mysteryView;

    private FragmentAnimDetailTestBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ImageView imageView, ProgressBar loadingBar, LottieAnimationView lottieView, MysteryWallpaperView mysteryView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.loadingBar = loadingBar;
        this.lottieView = lottieView;
        this.mysteryView = mysteryView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAnimDetailTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAnimDetailTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always uses fragment_anim_detail, so a view added to that layout also needs a
        // field and a find call in bind before it can be reached here.
        View root = inflater.inflate(R.layout.fragment_anim_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentAnimDetailTestBinding bind(View rootView) {
        // A child of the wrong type throws ClassCastException and an absent id throws from find,
        // so a binding is never built with some views missing.
        return new FragmentAnimDetailTestBinding((ConstraintLayout) rootView,
                (ConstraintLayout) find(rootView, R.id.contentLayout),
                (ImageView) find(rootView, R.id.imageView),
                (ProgressBar) find(rootView, R.id.loadingBar),
                (LottieAnimationView) find(rootView, R.id.lottieView),
                (MysteryWallpaperView) find(rootView, R.id.mysteryView));
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // A missing view shows up at bind time, with its resource name, instead of later as a
            // null field.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Inflates or binds the mystery overlay layout and exposes its title, verify button and unlock
 * progress bar. Both inflate overloads end in bind, which looks up every child through find and
 * passes them to the private constructor. A binding therefore exists only when all three views are
 * present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of layout/layout_mystery_wallpaper: the mystery (gift) overlay of a detail page */
public final class LayoutMysteryWallpaperBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvMysteryTitle;
    public final TextView btnMysteryVerify;
    public final ProgressBar mysteryUnlockLoading;

    private LayoutMysteryWallpaperBinding(FrameLayout rootView, TextView tvMysteryTitle, TextView btnMysteryVerify, ProgressBar mysteryUnlockLoading) {
        this.rootView = rootView;
        this.tvMysteryTitle = tvMysteryTitle;
        this.btnMysteryVerify = btnMysteryVerify;
        this.mysteryUnlockLoading = mysteryUnlockLoading;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutMysteryWallpaperBinding inflate(LayoutInflater inflater) {
        // This form inflates with no parent, so the root's layout_ attributes have no effect until
        // the root is added to a container.
        return inflate(inflater, null, false);
    }

    public static LayoutMysteryWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mystery_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutMysteryWallpaperBinding bind(View rootView) {
        // The casts throw ClassCastException if the root is not a FrameLayout or if a child has a
        // different type.
        return new LayoutMysteryWallpaperBinding((FrameLayout) rootView,
                (TextView) find(rootView, R.id.tvMysteryTitle),
                (TextView) find(rootView, R.id.btnMysteryVerify),
                (ProgressBar) find(rootView, R.id.mysteryUnlockLoading));
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Failing with the resource name turns a missing ID into a clear error at bind time,
            // rather than a null field found later.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * View binding for the video detail screen. The root is a ConstraintLayout that holds a content
 * layout, an image view, a loading bar, a MysteryWallpaperView and an ExoPlayer PlayerView.
 * inflate builds fragment_video_detail and passes its root to bind. bind requires all five
 * children and throws with the resource name of the first one missing.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView;

import androidx.viewbinding.ViewBinding;

public final class PlayerDetailBinding implements ViewBinding {
    // selects which of the layouts sharing this binding class is held
    public final int layoutType;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final ProgressBar loadingBar;

    public final MysteryWallpaperView mysteryView;

    public final PlayerView playerView;

    public PlayerDetailBinding(ConstraintLayout rootLayout,
                                ConstraintLayout contentLayout, ImageView imageView,
                                ProgressBar loadingBar, MysteryWallpaperView mysteryView,
                                PlayerView playerView, int layoutType) {
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.loadingBar = loadingBar;
        this.mysteryView = mysteryView;
        this.playerView = playerView;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        int type = layoutType;
        ConstraintLayout root = this.rootLayout;
        // Only a default branch exists, so rootLayout is returned whatever layoutType holds.
        switch (type) {
            default:
                return root;
        }
    }

    public static PlayerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the layout root comes back. It is added to
        // the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerDetailBinding bind(View root) {
        // The arguments are evaluated left to right, so the lookups run in this order:
        // contentLayout, imageView, loadingBar, mysteryView, playerView. If both loadingBar and
        // playerView are absent, the exception names loadingBar. Each view must also match its
        // cast. layoutType is always 0.
        return new PlayerDetailBinding((ConstraintLayout) root, (ConstraintLayout) find(root, R.id.contentLayout), (ImageView) find(root, R.id.imageView), (ProgressBar) find(root, R.id.loadingBar), (MysteryWallpaperView) find(root, R.id.mysteryView), (PlayerView) find(root, R.id.playerView), 0);
    }

    /**
     * Throws a NullPointerException naming the full resource of the absent id instead of returning
     * null, so a binding is never built with a missing child.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView;

import androidx.viewbinding.ViewBinding;

/**
 * Shared by layouts whose root is always a ConstraintLayout; layoutType is kept but does not
 * change which view getRoot returns.
 */
public final class PlayerDetailBinding implements ViewBinding {
    // selects which of the layouts sharing this binding class is held
    public final int layoutType;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    public final MysteryWallpaperView wallpaperView;

    public final PlayerView playerView;

    public PlayerDetailBinding(ConstraintLayout rootLayout,
                                ConstraintLayout contentLayout, ImageView imageView,
                                ProgressBar progressBar, MysteryWallpaperView wallpaperView,
                                PlayerView playerView, int layoutType) {
        // layoutType is stored for callers to tell the layouts apart; the accessors ignore it.
        this.layoutType = layoutType;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.wallpaperView = wallpaperView;
        this.playerView = playerView;
    }

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public final View getRoot() {
        int type = layoutType;
        ConstraintLayout root = this.rootLayout;
        // The switch has only a default, so every layoutType returns rootLayout.
        switch (type) {
            default:
                return root;
        }
    }
}

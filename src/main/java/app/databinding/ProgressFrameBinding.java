/*
 * Binds a layout with a content frame, an image and a loading bar under a constraint-layout root.
 * bind checks each required view through find, which throws a NullPointerException naming the
 * absent id, so a binding it returns always has all three views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressFrameBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout flContent;
    public final ImageView imageView;
    public final ProgressBar loadingBar;
    public final ConstraintLayout rootLayout;
    public final int kind;

    public ProgressFrameBinding(ConstraintLayout constraintLayout, FrameLayout flContent,
                                 ImageView imageView, ProgressBar loadingBar,
                                 int i) {
        this.kind = i;
        this.rootLayout = constraintLayout;
        this.flContent = flContent;
        this.imageView = imageView;
        this.loadingBar = loadingBar;
    }


    @Override
    public View getRoot() {
        int i = this.kind;
        ConstraintLayout constraintLayout = this.rootLayout;
        // Only the default branch exists, so the root is returned for any kind.
        switch (i) {
            default:
                return constraintLayout;
        }
    }

    /** Binds layout/layout_wallpaper_preview (and layouts of the same shape). */
    public static ProgressFrameBinding bind(View root) {
        // Always passes kind 0; the root must be a ConstraintLayout or the cast throws
        // ClassCastException.
        return new ProgressFrameBinding((ConstraintLayout) root,
                (FrameLayout) find(root, com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R.id.flContent),
                (ImageView) find(root, com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R.id.imageView),
                (ProgressBar) find(root, com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R.id.loadingBar), 0);
    }

    private static View find(View root, int id) {
        // Returns the view or throws; getResourceName gives the id's full resource name for the
        // message.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a frame, an image and a progress bar. kind is stored but does not change the root.
 */
public final class ProgressFrameBinding implements b1.a {
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final int kind;

    public ProgressFrameBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout,
                                 ImageView imageView, ProgressBar progressBar,
                                 int i) {
        this.kind = i;
        this.rootLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }


    @Override
    public View getRoot() {
        int i = this.kind;
        ConstraintLayout constraintLayout = this.rootLayout;
        // Only the default branch exists, so any kind returns the constraint layout.
        switch (i) {
            default:
                return constraintLayout;
        }
    }
}

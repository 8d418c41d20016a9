package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a loading view: a spinner plus a message over a FrameLayout root that is returned
 * unchanged.
 */
public final class LoadingBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ProgressBar progressBar;

    public final TextView messageView;

    public LoadingBinding(FrameLayout rootView, ProgressBar progressBar,
                           TextView messageView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

/*
 * View binding for a loading overlay: a FrameLayout root holding a progress bar and a message
 * text. The inflate factory builds the layout and looks up both children by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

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

    public static LoadingBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with a null parent, so any layout attributes on the root are not
        // resolved against a container. The returned view is the layout root itself.
        View root = inflater.inflate(R.layout.loading, null, false);
        // Neither findViewById result is checked, so an absent id leaves that field null. The root
        // must be a FrameLayout for the cast to succeed.
        return new LoadingBinding((FrameLayout) root, root.findViewById(R.id.progressBar),
                root.findViewById(R.id.messageView));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

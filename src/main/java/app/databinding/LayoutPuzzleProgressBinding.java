/*
 * Inflates layout_puzzle_progress and keeps its progress bar and value text as fields. The private
 * constructor looks them up by ID after inflate has attached the root to the parent, if that was
 * requested.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of layout_puzzle_progress, the bar and percent of PuzzleProgressView. */
public final class LayoutPuzzleProgressBinding implements ViewBinding {
    private final View rootView;
    public final ProgressBar progress;
    public final TextView tvValue;

    private LayoutPuzzleProgressBinding(View rootView) {
        this.rootView = rootView;
        // No presence check is made, so a missing ID leaves the field null.
        progress = rootView.findViewById(R.id.progress);
        tvValue = rootView.findViewById(R.id.tvValue);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutPuzzleProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout parameters; it must not be null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_puzzle_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutPuzzleProgressBinding(root);
    }
}

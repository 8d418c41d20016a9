/*
 * Inflates layout_lucky_spin and keeps its spin images, loading bar and time text as fields.
 * inflate creates the tree and adds it to the parent when asked, and then the private constructor
 * finds each child by ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of layout_lucky_spin, the spin button of LuckySpinLayout. */
public final class LayoutLuckySpinBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivSpinAd;
    public final ImageView ivSpinBg;
    public final ProgressBar loadingBar;
    public final TextView tvSpinTime;

    private LayoutLuckySpinBinding(View rootView) {
        // These are plain findViewById calls, so a field is null when the layout lacks that ID,
        // and nothing here checks for it.
        this.rootView = rootView;
        ivSpinAd = rootView.findViewById(R.id.ivSpinAd);
        ivSpinBg = rootView.findViewById(R.id.ivSpinBg);
        loadingBar = rootView.findViewById(R.id.loadingBar);
        tvSpinTime = rootView.findViewById(R.id.tvSpinTime);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutLuckySpinBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching it builds the root's layout parameters
        // from the parent; parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_lucky_spin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutLuckySpinBinding(root);
    }
}

/*
 * Inflates dialog_fragment_lucky_award, optionally adds it to the given parent, then resolves four
 * child views by id in the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.coins.CoinsViewLayout;

/** View binding of dialog_fragment_lucky_award, the prize of a lucky spin. */
public final class DialogFragmentLuckyAwardBinding implements ViewBinding {
    private final View rootView;
    public final CoinsViewLayout coinLayout;
    public final TextView tvAwardText;
    public final FrameLayout flAgain;
    public final TextView tvAwardOk;

    /**
     * No lookup is checked, so a missing id yields a null field rather than an exception.
     */
    private DialogFragmentLuckyAwardBinding(View rootView) {
        this.rootView = rootView;
        coinLayout = rootView.findViewById(R.id.coinLayout);
        tvAwardText = rootView.findViewById(R.id.tvAwardText);
        flAgain = rootView.findViewById(R.id.flAgain);
        tvAwardOk = rootView.findViewById(R.id.tvAwardOk);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogFragmentLuckyAwardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root LayoutParams from that
        // parent and leaves the attach decision to the flag below.
        View root = inflater.inflate(R.layout.dialog_fragment_lucky_award, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return new DialogFragmentLuckyAwardBinding(root);
    }
}

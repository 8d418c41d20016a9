/*
 * Inflates unlock_complete_activity and exposes its ad container, history icon, toolbar and apply
 * text as fields, which the private constructor looks up by ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of unlock_complete_activity. */
public final class UnlockCompleteActivityBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout adLayout;
    public final ImageView ivHistory;
    public final Toolbar toolbar;
    public final TextView tvApply;

    private UnlockCompleteActivityBinding(View rootView) {
        this.rootView = rootView;
        // These are plain findViewById calls, so an absent ID leaves the field null, and a view of
        // a different type throws ClassCastException on assignment.
        adLayout = rootView.findViewById(R.id.adLayout);
        ivHistory = rootView.findViewById(R.id.ivHistory);
        toolbar = rootView.findViewById(R.id.toolbar);
        tvApply = rootView.findViewById(R.id.tvApply);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static UnlockCompleteActivityBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent drops the root's layout_ attributes, and the caller decides
        // where the returned root goes.
        return new UnlockCompleteActivityBinding(inflater.inflate(R.layout.unlock_complete_activity, null, false));
    }
}

/*
 * Inflates the puzzle-complete dialog and keeps direct references to its seven named views, so the
 * dialog code can fill in the grade, coin count, unlocked image and buttons. The static inflate is
 * the only way in: it inflates, attaches if asked, then hands the root to the private constructor,
 * which looks each view up once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.view.RatioCardView;
import com.valvobex.wallpaper.ui.coins.CoinsViewLayout;
import com.valvobex.wallpaper.ui.views.ActionTextStateView;

/** View binding of dialog_puzzle_complete, the end of a solved puzzle. */
public final class DialogPuzzleCompleteBinding implements ViewBinding {
    private final View rootView;
    public final ActionTextStateView actionAdView;
    public final RatioCardView cardUnlock;
    public final CoinsViewLayout coinLayout;
    public final ImageView ivUnlockImage;
    public final TextView tvCoin;
    public final TextView tvContinue;
    public final TextView tvGrade;

    /**
     * Each lookup is a plain findViewById with no check, so a view whose id the layout lacks is
     * left null here instead of failing.
     */
    private DialogPuzzleCompleteBinding(View rootView) {
        this.rootView = rootView;
        actionAdView = rootView.findViewById(R.id.actionAdView);
        cardUnlock = rootView.findViewById(R.id.cardUnlock);
        coinLayout = rootView.findViewById(R.id.coinLayout);
        ivUnlockImage = rootView.findViewById(R.id.ivUnlockImage);
        tvCoin = rootView.findViewById(R.id.tvCoin);
        tvContinue = rootView.findViewById(R.id.tvContinue);
        tvGrade = rootView.findViewById(R.id.tvGrade);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogPuzzleCompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // from the parent while leaving the add to the branch below; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_puzzle_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogPuzzleCompleteBinding(root);
    }
}

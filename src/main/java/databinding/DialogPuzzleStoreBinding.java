/*
 * Inflates the puzzle store dialog and holds its tab strip, pager, coin display, close button and
 * touch area. inflate builds the view tree and the private constructor resolves every view once by
 * id, so the dialog reads fields instead of searching the tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.google.android.material.tabs.TabLayout;
import com.valvobex.wallpaper.ui.coins.CoinsViewLayout;

/** View binding of dialog_puzzle_store, the props store of the puzzle. */
public final class DialogPuzzleStoreBinding implements ViewBinding {
    private final View rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final CoinsViewLayout coinLayout;
    public final ImageView ivClose;
    public final View touchView;

    /**
     * The lookups are not checked, so an id absent from the layout leaves its field null.
     */
    private DialogPuzzleStoreBinding(View rootView) {
        this.rootView = rootView;
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewPager);
        coinLayout = rootView.findViewById(R.id.coinLayout);
        ivClose = rootView.findViewById(R.id.ivClose);
        touchView = rootView.findViewById(R.id.touchView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogPuzzleStoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_puzzle_store, parent, false);
        // Attaching happens by hand after inflating, so parent must not be null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogPuzzleStoreBinding(root);
    }
}

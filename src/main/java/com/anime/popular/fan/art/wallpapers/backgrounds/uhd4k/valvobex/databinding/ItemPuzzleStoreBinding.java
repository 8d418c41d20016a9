/*
 * Holds the views of one puzzle store row, so an adapter can fill the title, the coin price, the
 * store and reward icons and the loading bar without searching the row again on each bind.
 */
package com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of item_puzzle_store: a prop of the store with its price or its ad button. */
public final class ItemPuzzleStoreBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvStoreTitle;
    public final ImageView ivStoreAction;
    public final TextView tvCoinAction;
    public final ImageView ivRewardAction;
    public final ProgressBar loadingBar;

    private ItemPuzzleStoreBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // Each view is found once here, by id under the root; a field is null when the row's
        // layout has no view with that id.
        tvStoreTitle = rootView.findViewById(R.id.tvStoreTitle);
        ivStoreAction = rootView.findViewById(R.id.ivStoreAction);
        tvCoinAction = rootView.findViewById(R.id.tvCoinAction);
        ivRewardAction = rootView.findViewById(R.id.ivRewardAction);
        loadingBar = rootView.findViewById(R.id.loadingBar);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Wraps a row that is already inflated: nothing is inflated here, and the views are looked up
     * in the constructor.
     */
    public static ItemPuzzleStoreBinding bind(ConstraintLayout rootView) {
        return new ItemPuzzleStoreBinding(rootView);
    }
}

/*
 * Binds the coin icon and balance text of the coins view; it inflates the layout itself and
 * attaches it to a parent only when asked.
 */
package com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of layout_coins_view, the coin and balance of CoinsViewLayout. */
public final class LayoutCoinsViewBinding implements ViewBinding {
    private final View rootView;
    public final ImageView coinIV;
    public final TextView coinsBalanceTV;

    private LayoutCoinsViewBinding(View rootView) {
        this.rootView = rootView;
        coinIV = rootView.findViewById(R.id.coinIV);
        coinsBalanceTV = rootView.findViewById(R.id.coinsBalanceTV);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutCoinsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what the binding must hold. The root is then added by hand, and parent must not
        // be null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_coins_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LayoutCoinsViewBinding(root);
    }
}

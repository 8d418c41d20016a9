package app.databinding;

import android.view.View;

import androidx.databinding.t_2;

import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;

/**
 * Abstract binding base carrying only a coins-center view model, with no child views of its own.
 */
public abstract class CoinsItemBinding extends t_2 {
    public static final int ZERO;

    public CoinsCenterViewModel viewModel;

    static {
        ZERO = 0;
    }

    public CoinsItemBinding(View view) {
        super(view, 0, null);
    }
}

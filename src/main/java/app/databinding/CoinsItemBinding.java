/*
 * Base binding for a coins-center item that carries a CoinsCenterViewModel for its subclasses to
 * read.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;

public abstract class CoinsItemBinding extends ViewDataBinding {
    public static final int ZERO;

    protected CoinsCenterViewModel viewModel;

    static {
        ZERO = 0;
    }

    public CoinsItemBinding(View view) {
        super((Object) null, view, 0);
    }

    public CoinsCenterViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Replacing the model marks every binding dirty so the next pass rebinds; a null value is
     * stored as is.
     */
    public void setViewModel(CoinsCenterViewModel value) {
        viewModel = value;
        invalidateAll();
    }
}

/*
 * Holds the check-in card's five views as final fields, plus a CoinsCenterViewModel that
 * subclasses read when binding; changing that model through setViewModel marks the whole binding
 * for a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;

/**
 * Base binding of the continuous check-in card of the coins center: the check-in button, the
 * checked-in label, the frame shown while the ad loads, the title and the list of the seven days.
 */
public abstract class CheckInBindingBase extends ViewDataBinding {
    public final TextView balanceText;
    public final TextView coinText;
    public final FrameLayout listFrame;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    protected CoinsCenterViewModel viewModel;

    public CheckInBindingBase(View view, TextView balanceText, TextView coinText, FrameLayout listFrame,
                              TextView titleText, RecyclerView recyclerView) {
        // The 3 tells ViewDataBinding how many observable local fields subclasses may register,
        // and no binding component is passed.
        super((Object) null, view, 3);
        this.balanceText = balanceText;
        this.coinText = coinText;
        this.listFrame = listFrame;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    public CoinsCenterViewModel getViewModel() {
        return viewModel;
    }

    /**
     * invalidateAll follows the assignment so the next rebind already sees the new value; setting
     * null also triggers it.
     */
    public void setViewModel(CoinsCenterViewModel value) {
        viewModel = value;
        invalidateAll();
    }
}

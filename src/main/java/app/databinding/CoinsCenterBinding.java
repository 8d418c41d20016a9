/*
 * Abstract data binding for the coins center screen, holding its title, list and toolbar plus a
 * CoinsCenterViewModel variable; setVm swaps the model and asks for a full rebind through
 * invalidateAll.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;

public abstract class CoinsCenterBinding extends ViewDataBinding {

    public CoinsCenterViewModel coinsViewModel;
    public final TextView titleText;
    public final RecyclerView coinsList;
    public final Toolbar toolbar;

    public CoinsCenterBinding(View _root, TextView titleText, RecyclerView coinsList, Toolbar toolbar) {
        // Two observable local fields are reserved for the binding to watch.
        super((Object) null, _root, 2);
        this.titleText = titleText;
        this.coinsList = coinsList;
        this.toolbar = toolbar;
    }

    public static CoinsCenterBinding inflate(LayoutInflater inflater) {
        // Inflates activity_coins_center with no parent and wraps it in
        // ActivityCoinsCenterBinding, which the return type requires to extend this class.
        return new ActivityCoinsCenterBinding(inflater.inflate(R.layout.activity_coins_center, null, false));
    }

    public CoinsCenterViewModel getVm() {
        return coinsViewModel;
    }

    public void setVm(CoinsCenterViewModel viewModel) {
        coinsViewModel = viewModel;
        invalidateAll();
    }

}

/*
 * Keeps titleText in step with the view model's balance LiveData. executeBindings observes that
 * LiveData as local field 0, and a later change reaches onFieldChange, whose true result asks for
 * another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;

/**
 * Binding of activity_coins_center: the balance text (slot 1) follows the view model's balance
 * text.
 */
public final class ActivityCoinsCenterBinding extends CoinsCenterBinding {
    /**
     * Gives coinsList and toolbar slots 2 and 3 in the four-element array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.coinsList, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    /** Bit 0: the balance text changed; bit 1: a full rebind. */
    private long dirtyFlags = -1L;

    public ActivityCoinsCenterBinding(View view) {
        // Slots 1 to 3 become titleText, coinsList and toolbar in the next constructor; slot 0
        // only has its tag cleared.
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ActivityCoinsCenterBinding(View view, Object[] bindings) {
        super(view, (TextView) bindings[1], (RecyclerView) bindings[2], (Toolbar) bindings[3]);
        ((View) bindings[0]).setTag(null);
        titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so the first pass writes the text before any LiveData change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so this generic setter never sets coinsViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before reading means a change that arrives mid-read marks the binding dirty
            // again instead of being lost.
            dirtyFlags = 0L;
        }
        CoinsCenterViewModel viewModel = coinsViewModel;
        LiveData<String> balance = viewModel == null ? null : viewModel.getBalanceText();
        // Each pass moves the observation to whatever LiveData the current view model returns.
        updateLiveDataRegistration(0, balance);
        // When there is no view model or no LiveData, the text is set to null.
        TextViewBindingAdapter.setText(titleText, balance == null ? null : balance.getValue());
    }
}

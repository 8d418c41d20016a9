/*
 * Binds the coins center's unlock-all row: the whole frame becomes clickable, and a click posts an
 * unlock-all event to the CoinsCenterViewModel set through setViewModel. The constructor schedules
 * one binding pass that attaches the click listener. The click then comes back through
 * _internalCallbackOnClick, which does nothing until a view model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.generated.callback.OnClickListener;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ObjectHolder;
import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;

import kotlin.Unit;

public final class UnlockAllBinding extends CoinsItemBinding implements OnClickListener.Listener {
    public final OnClickListener clickListener;
    public long pendingFlags;
    public final FrameLayout rootFrame;

    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slot 0 is the root frame, and slots
     * 1 to 3 are the children.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.iconIV, 1);
        VIEWS_WITH_IDS.put(R.id.titleTV, 2);
        VIEWS_WITH_IDS.put(R.id.unlockAllTV, 3);
    }

    public UnlockAllBinding(View view) {
        // 4 slots: the root frame plus the three mapped children.
        this(view, mapBindings(null, view, 4, null, VIEWS_WITH_IDS));
    }

    private UnlockAllBinding(View view, Object[] objArr) {
        super(view);
        this.pendingFlags = -1L;
        ImageView iconView = (ImageView) objArr[1];
        TextView titleView = (TextView) objArr[2];
        TextView unlockAllView = (TextView) objArr[3];
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.rootFrame = frameLayout;
        frameLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding tag so it can be found from
        // the view later.
        view.setTag(R.id.dataBinding, this);
        // The id 1 comes back as the first argument of _internalCallbackOnClick.
        this.clickListener = new OnClickListener(this, 1);
        synchronized (this) {
            // Bit 2 schedules the one-time click-listener hookup in executeBindings().
            this.pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        if ((2 & j) != 0) {
            // Runs only when bit 2 is pending, which happens after construction or invalidateAll.
            this.rootFrame.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The view model is read at click time, so one set after binding still takes effect;
        // without one the click is ignored.
        CoinsCenterViewModel coinsCenterViewModel = this.viewModel;
        if (coinsCenterViewModel != null) {
            // Posts the unlock-all event to the view model
            coinsCenterViewModel.getUnlockAllEvent().setValue(new ObjectHolder<>(Unit.INSTANCE));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Re-schedules the listener hookup; setViewModel calls this, so each new model
            // re-attaches the same listener.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Runs the data binding of the wallpaper dialog layout. setViewmodel and the four observed
 * LiveData fields each set a bit in mDirtyFlags and ask for a rebind. executeBindings then takes
 * and clears those bits under the lock, re-reads only the LiveData whose own bit or the view model
 * bit is set, and writes only the matching views. Clicks come back through
 * _internalCallbackOnClick with a source id.
 */
package com.valvobex.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvobex.wallpaper.R;

/**
 * Binds the daily wallpaper dialog: the title and coin price come from the view model, the set
 * button shows for a free wallpaper and the unlock button for one that coins unlock, the spinner
 * while coins are spent, and the three buttons call close, download and unlock.
 */
public class WallpaperDialogFragmentBindingImpl extends WallpaperDialogFragmentBinding implements com.valvobex.wallpaper.generated.callback.OnClickListener.Listener {

    /**
     * Views that have an id but no binding expression, keyed to their slot in the bindings array.
     * Slots 8 to 11 follow the eight tagged views in slots 0 to 7.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.authorTV, 8);
        sViewsWithIds.put(R.id.contentLayout, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.wallpaperLayout, 11);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallbackClose;
    @Nullable
    public final android.view.View.OnClickListener mCallbackSet;
    @Nullable
    public final android.view.View.OnClickListener mCallbackUnlock;

    public WallpaperDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a twelve-slot array: tagged views go in by their
        // binding index, and the id-only views go in through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private WallpaperDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields: title, coinValue, unlockByCoin and unlocking.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.valvobex.view.RatioCardView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeIV.setTag(null);
        this.titleTV.setTag(null);
        this.valueLayout.setTag(null);
        this.valueTV.setTag(null);
        this.setTV.setTag(null);
        this.unlockTV.setTag(null);
        this.loadingPb.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 are the case labels in _internalCallbackOnClick, so changing one
        // here needs the same change there.
        mCallbackClose = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 1);
        mCallbackSet = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 2);
        mCallbackUnlock = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 3);
        // After this call only the 0x20 bit is set, so the first pass attaches the click
        // listeners. The text and visibility views keep their layout values until setViewmodel
        // raises 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, which drops the all-ones starting value and any bits
                // set before.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is accepted; any other id returns false. A value that is not
        // a WallpaperDialogViewModel fails the cast with ClassCastException.
        if (com.valvobex.wallpaper.BR.viewmodel == variableId) {
            setViewmodel((com.valvobex.wallpaper.ui.wpdialog.WallpaperDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.valvobex.wallpaper.ui.wpdialog.WallpaperDialogViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is part of each LiveData mask from 0x11 to 0x18, so a new view model re-reads
            // and re-registers all four fields in the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.valvobex.wallpaper.BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed LiveData marks its own dirty bit: 0 title, 1 coinValue, 2 unlockByCoin,
        // 3 unlocking.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == com.valvobex.wallpaper.BR._all) {
            synchronized(this) {
                    // Example: a change from unlockByCoin arrives with localFieldId 2, and 1 << 2
                    // sets 0x4. A fieldId other than BR._all is ignored and returns false.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared under the lock, a change that lands during
            // this pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvobex.wallpaper.ui.wpdialog.WallpaperDialogViewModel viewmodel = mViewmodel;
        java.lang.String title = null;
        java.lang.String coinValue = null;
        int coinVisibility = android.view.View.GONE;
        int setVisibility = android.view.View.VISIBLE;
        int loadingVisibility = android.view.View.GONE;

        if ((dirtyFlags & 0x11L) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> viewmodelTitle = (viewmodel != null) ? viewmodel.getTitle() : null;
            // Moves the observation in slot 0 to the current LiveData, or drops it when there is
            // none. The slot number is the localFieldId that onFieldChange later receives.
            updateLiveDataRegistration(0, viewmodelTitle);
            title = (viewmodelTitle != null) ? viewmodelTitle.getValue() : null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Integer> viewmodelCoinValue = (viewmodel != null) ? viewmodel.getCoinValue() : null;
            updateLiveDataRegistration(1, viewmodelCoinValue);
            java.lang.Integer value = (viewmodelCoinValue != null) ? viewmodelCoinValue.getValue() : null;
            // safeUnbox turns a null value into 0, so a missing price shows as 0 and a value of 30
            // shows as 30.
            coinValue = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(value));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelUnlockByCoin = (viewmodel != null) ? viewmodel.getUnlockByCoin() : null;
            updateLiveDataRegistration(2, viewmodelUnlockByCoin);
            // A null view model or a null value counts as false, which shows the set button and
            // hides the unlock parts.
            boolean unlockByCoin = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelUnlockByCoin != null) ? viewmodelUnlockByCoin.getValue() : null);
            coinVisibility = unlockByCoin ? android.view.View.VISIBLE : android.view.View.GONE;
            setVisibility = unlockByCoin ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelUnlocking = (viewmodel != null) ? viewmodel.getUnlocking() : null;
            updateLiveDataRegistration(3, viewmodelUnlocking);
            boolean unlocking = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelUnlocking != null) ? viewmodelUnlocking.getValue() : null);
            loadingVisibility = unlocking ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The listeners are attached only on the initial pass. They read mViewmodel at click time,
        // so a later view model needs no new listeners.
        if ((dirtyFlags & 0x20L) != 0) {
            this.closeIV.setOnClickListener(mCallbackClose);
            this.setTV.setOnClickListener(mCallbackSet);
            this.unlockTV.setOnClickListener(mCallbackUnlock);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTV, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTV, coinValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // valueLayout and unlockTV share one visibility and setTV takes the opposite, so
            // exactly one of set and unlock shows. With unlockByCoin true, the price and unlock
            // appear and set is gone.
            this.valueLayout.setVisibility(coinVisibility);
            this.unlockTV.setVisibility(coinVisibility);
            this.setTV.setVisibility(setVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.loadingPb.setVisibility(loadingVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.valvobex.wallpaper.ui.wpdialog.WallpaperDialogViewModel viewmodel = mViewmodel;
        // A click before a view model is set does nothing.
        if (viewmodel == null) {
            return;
        }
        // The case numbers are the source ids given in the constructor; download and unlock
        // receive the context of the clicked view.
        switch (sourceId) {
            case 1:
                viewmodel.close();
                break;
            case 2:
                viewmodel.download(callbackArg_0.getContext());
                break;
            case 3:
                viewmodel.unlock(callbackArg_0.getContext());
                break;
        }
    }

    // 0x1: viewmodel.title, 0x2: viewmodel.coinValue, 0x4: viewmodel.unlockByCoin,
    // 0x8: viewmodel.unlocking, 0x10: viewmodel, 0x20: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}

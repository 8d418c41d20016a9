/*
 * Concrete binding for the set-as screen: it locates the layout's views, attaches a click listener
 * to each of the three set-as TextViews, and routes each click by source id to one of three
 * WallpaperSetAsViewModel methods, passing the clicked view's Context. mDirtyFlags, guarded by the
 * object's monitor, records what changed: invalidateAll sets 0x2 and setViewModel ORs in 0x1, and
 * each then requests a rebind. executeBindings swaps the flags for zero before acting, and only
 * 0x2 attaches the listeners; because the listeners read mViewModel at click time, replacing the
 * view model needs no re-attach.
 */
package com.valvobex.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvobex.wallpaper.R;

public class WallpaperSetAsFragmentBindingImpl extends WallpaperSetAsFragmentBinding implements com.valvobex.wallpaper.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Covers slots 4 to 10 of the 11 slots that mapBindings fills; slot 0 (the root) and slots
        // 1 to 3 (the three clickable TextViews) are not keyed by id here, and the constructor
        // clears their tags once they are resolved.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adFrame, 4);
        sViewsWithIds.put(R.id.topSpace, 5);
        sViewsWithIds.put(R.id.touchView, 6);
        sViewsWithIds.put(R.id.setAsScreenlockDivider, 7);
        sViewsWithIds.put(R.id.setAsBothDivider, 8);
        sViewsWithIds.put(R.id.bottomSpace, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    public WallpaperSetAsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private WallpaperSetAsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: for example bindings[4]
        // becomes adFrame, bindings[3] setAsBothTV and bindings[1] setAsWallpaperTV.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.Space) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Space) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setAsBothTV.setTag(null);
        this.setAsScreenlockTV.setTag(null);
        this.setAsWallpaperTV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is discarded; 0x2 already makes
                // executeBindings attach all three listeners.
                mDirtyFlags = 0x2L;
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
        // Only id 3 is handled, and it goes to setViewModel; any other id returns false, which
        // tells the caller the variable was not taken.
        if (3 == variableId) {
            setViewModel((com.valvobex.wallpaper.ui.setas.WallpaperSetAsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valvobex.wallpaper.ui.setas.WallpaperSetAsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one synchronized step, so a setter that runs during
        // binding adds its bits to a fresh word and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, so the first pass attaches the listeners; a later
        // setViewModel leaves 0x1, 0x1 & 0x2 is 0, and nothing here runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.setAsBothTV.setOnClickListener(mCallback10);
            this.setAsScreenlockTV.setOnClickListener(mCallback9);
            this.setAsWallpaperTV.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // A sourceId other than 1, 2 or 3 matches no case and the click is dropped; in every
            // case, a null view model or a null view also makes the click do nothing.
            switch(sourceId) {
                case 3: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull_1 = false;
                    // viewModel
                    com.valvobex.wallpaper.ui.setas.WallpaperSetAsViewModel viewModel_1 = mViewModel;


                    // viewModel != null
                    viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                    if (viewModelJavaLangObjectNull_1 && callbackArg_0 != null) {





                        viewModel_1.setAsWallpaperBoth(callbackArg_0.getContext());
                    }
                    break;
                }
                case 2: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull_2 = false;
                    // viewModel
                    com.valvobex.wallpaper.ui.setas.WallpaperSetAsViewModel viewModel_2 = mViewModel;


                    // viewModel != null
                    viewModelJavaLangObjectNull_2 = (viewModel_2) != (null);
                    if (viewModelJavaLangObjectNull_2 && callbackArg_0 != null) {





                        viewModel_2.setAsWallpaperLock(callbackArg_0.getContext());
                    }
                    break;
                }
                case 1: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull_3 = false;
                    // viewModel
                    com.valvobex.wallpaper.ui.setas.WallpaperSetAsViewModel viewModel_3 = mViewModel;


                    // viewModel != null
                    viewModelJavaLangObjectNull_3 = (viewModel_3) != (null);
                    if (viewModelJavaLangObjectNull_3 && callbackArg_0 != null) {





                        viewModel_3.setAsWallpaperSystem(callbackArg_0.getContext());
                    }
                    break;
                }
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

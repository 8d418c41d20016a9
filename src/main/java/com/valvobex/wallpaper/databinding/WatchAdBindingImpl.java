/*
 * Binds a CoinsCenterViewModel to a watch-ad card: a title text, a call-to-action text with a
 * formatted value, the visibility of the card, the call-to-action and a sibling frame, and a click
 * that asks the view model to watch an ad. Each input has a bit in mDirtyFlags: the four LiveData
 * getters use bits 0x1 to 0x8, the view model itself uses 0x10 and a full refresh uses 0x20.
 * Setters and LiveData change callbacks only set bits and request a rebind. executeBindings later
 * takes and clears the bits, re-reads only the affected LiveData, re-registers observers under
 * local ids 0 to 3 and pushes the results into the views. Clicks reach the view model through the
 * shared OnClickListener and _internalCallbackOnClick.
 */
package com.valvobex.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvobex.wallpaper.R;

public class WatchAdBindingImpl extends WatchAdBinding implements com.valvobex.wallpaper.generated.callback.OnClickListener.Listener {

    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array;
     * adIV lands in slot 4 and is passed to the parent constructor as the ImageView.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adIV, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public WatchAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 5 views into one array before the private constructor casts them:
        // slots 0 to 3 come from binding positions and slot 4 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private WatchAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching local ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange; slot 0 is the root FrameLayout passed as
        // watchAd and slot 2 is the call-to-action text.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clearing each view's tag removes the marker the layout used to locate it, so the tag is
        // free again.
        this.adCta.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.watchAd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first rebind fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone matches every mask in executeBindings (0x31,
                // 0x32, 0x34, 0x38 and the listener block), so it forces a full pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set after the last executeBindings took
            // its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 is accepted; any other id returns false and changes nothing, so a
        // caller can tell the variable is not used by this layout.
        boolean variableSet = true;
        // 3 is the variable id of viewModel
        if (3 == variableId) {
            setViewModel((com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel ViewModel) {
        // Bit 0x10 is part of all four masks in executeBindings, so a new view model makes every
        // LiveData be fetched again from it and registered in place of the old ones.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that variable 3 changed, then schedules the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateLiveDataRegistration calls: 0 title, 1 value, 2 supported, 3
        // cache; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWatchAdTaskTitle(fieldId);
            case 1 :
                return onChangeViewModelWatchAdValue(fieldId);
            case 2 :
                return onChangeViewModelWatchAdSupported(fieldId);
            case 3 :
                return onChangeViewModelHasWatchAdCache(fieldId);
        }
        return false;
    }
    // a field id of 0 means the whole observable changed
    public final boolean onChangeViewModelWatchAdTaskTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 later selects only the 0x31 block, so a title change re-reads and
                    // re-sets just the title text.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWatchAdValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 refreshes only the formatted call-to-action text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelWatchAdSupported(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 refreshes only the visibility of the root watchAd view.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasWatchAdCache(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 refreshes both visibilities derived from the cache flag.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change that arrives during this pass sets
        // fresh bits for the next rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelWatchAdTaskTitle = null;
        java.lang.Integer viewModelWatchAdValueGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWatchAdSupported = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWatchAdTaskTitle = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWatchAdSupported = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasWatchAdCache = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWatchAdValue = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasWatchAdCache = null;
        com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel viewModel = mViewModel;
        java.lang.String adCtaAndroidStringValueViewModelWatchAdValue = null;
        int watchAdViewVISIBLEViewGONE = 0;
        int adCtaViewVISIBLEViewGONE = 0;
        int mboundView3ViewGONEViewVISIBLE = 0;

        // 0x3f covers bits 0x1 through 0x20, and no value is read unless one of them is set; for
        // example, after a change to watchAdValue only 0x2 is set, so only the 0x32 block runs
        // below.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null view model the LiveData stays null, so its registration is
                    // cleared and the value below stays null.
                    if (viewModel != null) {
                        // read viewModel.getWatchAdTaskTitle()
                        viewModelWatchAdTaskTitle = viewModel.getWatchAdTaskTitle();
                    }
                    // Registering under the same id on each pass replaces whatever LiveData was
                    // observed for that id, which is how a swapped view model's LiveData gets
                    // observed.
                    updateLiveDataRegistration(0, viewModelWatchAdTaskTitle);


                    if (viewModelWatchAdTaskTitle != null) {
                        // read viewModel.getWatchAdTaskTitle().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelWatchAdTaskTitle = viewModelWatchAdTaskTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getWatchAdValue()
                        viewModelWatchAdValue = viewModel.getWatchAdValue();
                    }
                    updateLiveDataRegistration(1, viewModelWatchAdValue);


                    if (viewModelWatchAdValue != null) {
                        // read viewModel.getWatchAdValue().getValue()
                        viewModelWatchAdValueGetValue = viewModelWatchAdValue.getValue();
                    }


                    // read @string/value formatted with viewModel.getWatchAdValue().getValue()
                    adCtaAndroidStringValueViewModelWatchAdValue = adCta.getResources().getString(R.string.value, viewModelWatchAdValueGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getWatchAdSupported()
                        viewModelWatchAdSupported = viewModel.getWatchAdSupported();
                    }
                    updateLiveDataRegistration(2, viewModelWatchAdSupported);


                    if (viewModelWatchAdSupported != null) {
                        // read viewModel.getWatchAdSupported().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelWatchAdSupported = viewModelWatchAdSupported.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getWatchAdSupported().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWatchAdSupported = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelWatchAdSupported);
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelWatchAdSupported) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getWatchAdSupported().getValue()) ? View.VISIBLE : View.GONE
                    watchAdViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelWatchAdSupported ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasWatchAdCache()
                        viewModelHasWatchAdCache = viewModel.getHasWatchAdCache();
                    }
                    updateLiveDataRegistration(3, viewModelHasWatchAdCache);


                    if (viewModelHasWatchAdCache != null) {
                        // read viewModel.getHasWatchAdCache().getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelHasWatchAdCache = viewModelHasWatchAdCache.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasWatchAdCache().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasWatchAdCache = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelHasWatchAdCache);
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasWatchAdCache) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasWatchAdCache().getValue()) ? View.VISIBLE : View.GONE
                    adCtaViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasWatchAdCache) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasWatchAdCache().getValue()) ? View.GONE : View.VISIBLE
                    mboundView3ViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasWatchAdCache) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The click listener depends on no variable, so it is attached only on a full refresh (bit
        // 0x20), which comes from invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.adCta.setOnClickListener(mCallback4);
        }
        // Each write uses the same mask as the block that computed its value, so a view is touched
        // only when one of its inputs was marked dirty.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adCta, adCtaAndroidStringValueViewModelWatchAdValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.adCta.setVisibility(adCtaViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(mboundView3ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelWatchAdTaskTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.watchAd.setVisibility(watchAdViewVISIBLEViewGONE);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Tests and uses a local copy of mViewModel, so the view model cannot change between the
        // null check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model or no clicked view, the click does nothing.
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {



            viewModel.watchAd(callbackArg_0.getContext());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.watchAdTaskTitle
        flag 1 (0x2L): viewModel.watchAdValue
        flag 2 (0x4L): viewModel.watchAdSupported
        flag 3 (0x8L): viewModel.hasWatchAdCache
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.watchAdSupported.value) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.watchAdSupported.value) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasWatchAdCache.value) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasWatchAdCache.value) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasWatchAdCache.value) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasWatchAdCache.value) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

/*
 * Binds the wallpaper history screen's views to a WallpapersHistoryViewModel. The view model's
 * empty LiveData decides whether a group of views or the wallpaper RecyclerView is shown, the
 * items LiveData list goes into the RecyclerView through setWallpapers, and start button clicks
 * call toWallpapersFeedFeed. Setters and LiveData changes only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock and updates
 * only the views whose inputs changed. The click callback reads mViewModel when the click happens,
 * so a click before any view model is set does nothing.
 */
package com.valvobex.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvobex.wallpaper.R;

public class WallpaperHistoryFragmentBindingImpl extends WallpaperHistoryFragmentBinding implements com.valvobex.wallpaper.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the ids of views that have no binding expression into slots 4 to 7 of the bindings
        // array; slots 0 to 3 (root, RecyclerView, start button, group) are found through the tags
        // of the views that have bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fakeStatusBar, 4);
        sViewsWithIds.put(R.id.fakeToolbar, 5);
        sViewsWithIds.put(R.id.emptyIV, 6);
        sViewsWithIds.put(R.id.emptyTV, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback15;

    public WallpaperHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, one slot for each indexed view from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private WallpaperHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is the empty LiveData and slot 1 the
        // items LiveData, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.valvobex.view.FakeStatusBarView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.startBtn.setTag(null);
        this.wallpapersRV.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them; bit 0x8 alone matches each mask
                // tested in executeBindings (0xd, 0xe and 0x8), so a full rebind follows.
                mDirtyFlags = 0x8L;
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
        // Only variable id 3 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (3 == variableId) {
            setViewModel((com.valvobex.wallpaper.ui.history.WallpapersHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.valvobex.wallpaper.ui.history.WallpapersHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks 0xd and 0xe, so a new view model makes executeBindings
            // re-read both LiveData objects and observe them again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty(fieldId);
            case 1 :
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEmpty(int fieldId) {
        // Any change on the observed empty LiveData sets bit 0x1, which only mask 0xd covers, so
        // only the two visibilities are recomputed and the list is not re-sent.
        if (fieldId == com.valvobex.wallpaper.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelItems(int fieldId) {
        // Bit 0x2 falls only in mask 0xe, so a new items value re-sends the list without touching
        // visibility.
        if (fieldId == com.valvobex.wallpaper.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so bits set while this pass runs
            // start a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.valvobex.wallpaper.data.model.Wallpaper>> viewModelItems = null;
        int viewModelEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty1 = null;
        int viewModelEmptyViewVISIBLEViewGONE = 0;
        com.valvobex.wallpaper.ui.history.WallpapersHistoryViewModel viewModel = mViewModel;
        java.util.List<com.valvobex.wallpaper.data.model.Wallpaper> viewModelItems1 = null;
        java.lang.Boolean viewModelEmpty2 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers empty (0x1), viewModel (0x4) and full invalidate (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.empty
                    viewModelEmpty1 = (viewModel != null) ? viewModel.getEmpty() : null;
                    // Makes slot 0 observe this LiveData in place of whatever it observed before,
                    // so later value changes reach onChangeViewModelEmpty.
                    updateLiveDataRegistration(0, viewModelEmpty1);


                    // read viewModel.empty.getValue()
                    viewModelEmpty2 = (viewModelEmpty1 != null) ? viewModelEmpty1.getValue() : null;

                    // safeUnbox turns a null Boolean into false, so with no view model or no value
                    // yet the group gets GONE and the RecyclerView VISIBLE.
                    viewModelEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmpty2);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.empty ? View.VISIBLE : View.GONE
                    viewModelEmptyViewVISIBLEViewGONE = ((viewModelEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.empty ? View.GONE : View.VISIBLE
                    viewModelEmptyViewGONEViewVISIBLE = ((viewModelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Mask 0xe covers items (0x2), viewModel (0x4) and full invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.items
                    viewModelItems = (viewModel != null) ? viewModel.getItems() : null;
                    // Observes the items LiveData under slot 1 so its updates arrive in
                    // onChangeViewModelItems.
                    updateLiveDataRegistration(1, viewModelItems);


                    // read viewModel.items.getValue()
                    viewModelItems1 = (viewModelItems != null) ? viewModelItems.getValue() : null;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The group and the RecyclerView always get opposite visibilities: empty true gives
            // VISIBLE and GONE, false gives GONE and VISIBLE.
            this.mboundView3.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
            this.wallpapersRV.setVisibility(viewModelEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is set only on a full invalidate because it never changes; it looks up
            // the view model at click time.
            this.startBtn.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // viewModelItems1 is null when there is no view model or no value yet, and
            // setWallpapers receives it as is.
            com.valvobex.wallpaper.ui.history.WallpaperHistoryListBindingKt.setWallpapers(this.wallpapersRV, viewModelItems1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.valvobex.wallpaper.ui.history.WallpapersHistoryViewModel viewModel = mViewModel;



        // The field was read once into a local, so the null check and the call act on the same
        // instance.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toWallpapersFeedFeed();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.empty
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of viewModel.empty
    flag mapping end*/
}

/*
 * Shows the wallpapers screen from a WallpapersViewModel. Three LiveData values (error,
 * initialLoading, feeds) are observed in slots 0 to 2, and each change becomes a bit in
 * mDirtyFlags plus a rebind request. executeBindings rereads only the dirty values and maps them
 * to view state: it shows or hides the error group and progress bar, hides the RecyclerView while
 * loading, and hands the feed list to WallpapersListBindingKt.setItems. The retry view's click
 * goes through mCallback31 to the view model's retry().
 */
package com.valvobex.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.data.model.FeedItem;
import com.valvobex.wallpaper.generated.callback.OnClickListener;
import com.valvobex.wallpaper.ui.feed.WallpapersListBindingKt;
import com.valvobex.wallpaper.ui.feed.WallpapersViewModel;

import java.util.List;

public class WallpapersFragmentBindingImpl extends WallpapersFragmentBinding implements OnClickListener.Listener {

    /**
     * errorIV at index 5 and errorTV at index 6 are found by id and carry no bound values; indices
     * 0 to 4 are the tagged views, seven in all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.errorIV, 5);
        sViewsWithIds.put(R.id.errorTV, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Its visibility follows the error flag; in a ConstraintLayout a Group passes its visibility
     * on to the views it references.
     */
    @NonNull
    public final Group mboundView3;
    /**
     * Shown only while initialLoading is true.
     */
    @NonNull
    public final ProgressBar mboundView4;
    /**
     * Click listener for retryBtn, set on a full pass; it forwards to _internalCallbackOnClick
     * with source id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback31;
    // Dirty flags
    public long mDirtyFlags = -1L;

    /**
     * mapBindings fills a seven-slot array from the view tree; the private constructor casts each
     * slot and passes 3 observer slots up.
     */
    public WallpapersFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private WallpapersFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        // Tags are cleared once mapping is done, and setRootTag ties the root to this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.retryBtn.setTag(null);
        this.wallpapersRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x10 only. Every read mask (0x19, 0x1a, 0x1c) includes it, so the next
     * pass refreshes all views and attaches the retry listener, which only this bit installs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only variable id 4 maps to setViewmodel; other ids return false.
        if (4 == variableId) {
            setViewmodel((WallpapersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable WallpapersViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        // Bit 0x8 is in all three read masks, so the next pass rereads error, loading and feeds
        // from the new view model. With null, the error group and progress bar become GONE, the
        // list becomes VISIBLE and setItems receives null.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 is error (bit 0x1), 1 is
        // initialLoading (0x2) and 2 is feeds (0x4). Each handler sets its bit only for fieldId 0,
        // the id LiveData changes arrive with, and returns true so the base class schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelError(fieldId);
            case 1 :
                return onChangeViewmodelInitialLoading(fieldId);
            case 2 :
                return onChangeViewmodelFeeds(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewmodelError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelInitialLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelFeeds(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving mid-pass waits for
        // the next one. The masks are 0x19 for error, 0x1a for loading and 0x1c for feeds, and
        // each also covers 0x8 (new view model) and 0x10 (full pass).
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WallpapersViewModel viewmodel = mViewmodel;
        List<FeedItem> items = null;
        int viewmodelErrorViewVISIBLEViewGONE = 0;
        int initialLoadingViewGONEViewVISIBLE = 0;
        int viewmodelInitialLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    // read ViewModel.getError()
                    LiveData<Boolean> viewmodelError = null;

                    if (viewmodel != null) {
                        viewmodelError = viewmodel.getError();
                    }
                    updateLiveDataRegistration(0, viewmodelError);

                    // safeUnbox makes a null LiveData or a null value count as false, meaning no
                    // error.
                    boolean viewmodelErrorGetValue = ViewDataBinding.safeUnbox(viewmodelError != null ? viewmodelError.getValue() : null);
                    if ((dirtyFlags & 0x19L) != 0) {
                        dirtyFlags |= (viewmodelErrorGetValue) ? (0x100L) : ((0x80L));
                    }
                    viewmodelErrorViewVISIBLEViewGONE = ((viewmodelErrorGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read ViewModel.getInitialLoading()
                    LiveData<Boolean> viewmodelInitialLoading = null;

                    if (viewmodel != null) {
                        viewmodelInitialLoading = viewmodel.getInitialLoading();
                    }
                    updateLiveDataRegistration(1, viewmodelInitialLoading);

                    // One loading flag drives two views in opposite ways: true gives the progress
                    // bar VISIBLE and the list GONE, and false gives the reverse.
                    boolean viewmodelInitialLoadingGetValue = ViewDataBinding.safeUnbox(viewmodelInitialLoading != null ? viewmodelInitialLoading.getValue() : null);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewmodelInitialLoadingGetValue) {
                            dirtyFlags |= 0x40L | 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L | 0x200L;
                    }
                }
                    viewmodelInitialLoadingViewVISIBLEViewGONE = ((viewmodelInitialLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
                    initialLoadingViewGONEViewVISIBLE = ((viewmodelInitialLoadingGetValue) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read ViewModel.getFeeds()
                    LiveData<List<FeedItem>> viewmodelFeeds = null;

                    if (viewmodel != null) {
                        viewmodelFeeds = viewmodel.getFeeds();
                    }
                    updateLiveDataRegistration(2, viewmodelFeeds);

                    // items stays null if the view model, its LiveData or the current value is
                    // null, and setItems is still called with that null.
                    if (viewmodelFeeds != null) {
                        items = viewmodelFeeds.getValue();
                    }
            }
        }

        // Each write sits under the same mask as its read, so views whose inputs did not change
        // are left alone.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView3.setVisibility(viewmodelErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView4.setVisibility(viewmodelInitialLoadingViewVISIBLEViewGONE);
            this.wallpapersRecyclerView.setVisibility(initialLoadingViewGONEViewVISIBLE);
        }
        // The listener looks up mViewmodel at click time, so swapping the view model later needs
        // no reattach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.retryBtn.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            WallpapersListBindingKt.setItems(this.wallpapersRecyclerView, items);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        WallpapersViewModel viewmodel = mViewmodel;
        // ViewModel != null
        boolean viewmodelJavaLangObjectNull = false;

        // If no view model is set, a retry click does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.retry();
        }
    }
}

/*
 * Concrete binding for the pager item: it resolves the item's views from the inflated tree,
 * attaches one click listener to the root card, and on a click passes the card's Context to the
 * current view model's onItemClick. mDirtyFlags, guarded by the object's monitor, tracks what
 * changed: invalidateAll and setViewModel set bits and request a rebind, and executeBindings takes
 * and clears the bits before updating the views. The listener is attached on the full invalidation
 * from the constructor and reads mViewModel only when a click arrives, so replacing the view model
 * later needs no re-attach.
 */
package com.valvobex.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvobex.wallpaper.R;

public class WallpaperPagerItemBindingImpl extends WallpaperPagerItemBinding implements com.valvobex.wallpaper.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id'd child view to its slot in the array that mapBindings fills; slot 0 is the
        // root card, which the constructor casts separately.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.authorTV, 2);
        sViewsWithIds.put(R.id.valueLayout, 3);
        sViewsWithIds.put(R.id.valueTV, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    public WallpaperPagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private WallpaperPagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending viewModel bit is dropped; 0x4 alone
                // makes executeBindings attach the listener, which is the only view state this
                // binding sets.
                mDirtyFlags = 0x4L;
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
        if (5 == variableId) {
            setWallpaper((com.valvobex.wallpaper.data.model.Wallpaper) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.valvobex.wallpaper.ui.detail.WallpaperDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.valvobex.wallpaper.ui.detail.WallpaperDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setWallpaper(@Nullable com.valvobex.wallpaper.data.model.Wallpaper Wallpaper) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mWallpaper = Wallpaper;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor and one setViewModel call the flags are 0x4 | 0x2 = 0x6,
        // so the listener is attached; a later setViewModel leaves only 0x2, and this block is
        // skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.valvobex.wallpaper.ui.detail.WallpaperDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before a view model is set, or that comes with a null view, does
        // nothing.
        if (viewModelJavaLangObjectNull && callbackArg_0 != null) {






            viewModel.onItemClick(callbackArg_0.getContext());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

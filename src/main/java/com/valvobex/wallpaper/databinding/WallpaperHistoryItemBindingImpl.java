/*
 * Implements the history item binding. At construction it maps the card layout's views, and on a
 * full bind it sets the image's click listener and gives the image an aspect ratio taken from the
 * screen. Setting the wallpaper or view model only marks a dirty bit and requests a rebind, and
 * executeBindings acts on the invalidate bit 0x4 alone, so those setters change no view. A click
 * reads mViewModel and mWallpaper at that moment and passes the wallpaper to showDetail, so the
 * latest values set are the ones used.
 */
package com.valvobex.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvobex.wallpaper.R;

public class WallpaperHistoryItemBindingImpl extends WallpaperHistoryItemBinding implements com.valvobex.wallpaper.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 hold views found by id; slot 0 is the card root and slot 1 the image view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tagIV, 2);
        sViewsWithIds.put(R.id.valueLayout, 3);
        sViewsWithIds.put(R.id.valueTV, 4);
    }
    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback14;

    public WallpaperHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private WallpaperHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.valvobex.view.RatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tag that mapBindings used to find the image view.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the one bit executeBindings tests.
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
        // Id 5 sets the wallpaper and id 3 the view model; any other id returns false and changes
        // nothing.
        if (5 == variableId) {
            setWallpaper((com.valvobex.wallpaper.data.model.Wallpaper) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.valvobex.wallpaper.ui.history.WallpapersHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWallpaper(@Nullable com.valvobex.wallpaper.data.model.Wallpaper Wallpaper) {
        this.mWallpaper = Wallpaper;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so the requested rebind changes no view;
            // the click handler reads mWallpaper directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.valvobex.wallpaper.ui.history.WallpapersHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step, so bits set during binding are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mCallback14);
            // The ratio comes from the screen of the root's context, so each card follows the
            // device's screen shape; requestLayout makes the image measure again with that ratio.
            this.imageView.setRatio(com.valvobex.util.ScreenUtil.getScreenRatio(getRoot().getContext()));
            this.imageView.requestLayout();
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.valvobex.wallpaper.ui.history.WallpapersHistoryViewModel viewModel = mViewModel;
        // wallpaper
        com.valvobex.wallpaper.data.model.Wallpaper wallpaper = mWallpaper;



        // Both fields are read into locals first; with no view model the click is ignored, while a
        // null wallpaper is still passed to showDetail.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showDetail(wallpaper);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wallpaper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

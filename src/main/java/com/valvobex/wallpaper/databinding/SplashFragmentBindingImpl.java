/*
 * Drives the splash loading bar from SplashViewModel.dataLoading. A new view model sets bit 0x2, a
 * change in the observed LiveData arrives through onFieldChange as bit 0x1, and invalidateAll sets
 * 0x4. Each of these requests a rebind. executeBindings then takes and clears the bits under the
 * lock, registers the current LiveData as local field 0, and shows loadingBar only while that
 * LiveData holds true.
 */
package com.valvobex.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SplashFragmentBindingImpl extends SplashFragmentBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SplashFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root ConstraintLayout and slot 1 is the ProgressBar; no views
        // are reached by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SplashFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, which is the dataLoading LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            );
        this.loadingBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flags to just 0x4, so the first pass reads dataLoading.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: viewModel
        if (3 == variableId) {
            // Only id 3 matches; any other id returns false without side effects.
            setViewModel((com.valvobex.wallpaper.ui.splash.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.valvobex.wallpaper.ui.splash.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch dataLoading from the new view model. A null view
            // model gives a null LiveData and a hidden bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the dataLoading LiveData, is observed; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataLoading(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDataLoading(int fieldId) {
        // 0: any property of the observed value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits that arrive mid-pass for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDataLoading = null;
        int viewModelDataLoadingViewVisibleViewGone = 0;
        com.valvobex.wallpaper.ui.splash.SplashViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelDataLoadingGetValueViewModelDataLoadingAndroidxLifecycleLiveDataJavaLangBooleanJavaLangBooleanFalse = null;
        boolean viewModelDataLoadingGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel.dataLoading
                viewModelDataLoading = (viewModel != null) ? viewModel.getDataLoading() : null;

                // Registers the current LiveData under local field 0 so that its changes come back
                // through onFieldChange. A new view model's LiveData replaces the old one here.
                updateLiveDataRegistration(0, viewModelDataLoading);


                if (viewModelDataLoading != null) {
                    // read viewModel.dataLoading.getValue()
                    viewModelDataLoadingGetValueViewModelDataLoadingAndroidxLifecycleLiveDataJavaLangBooleanJavaLangBooleanFalse = viewModelDataLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dataLoading.getValue())
                viewModelDataLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataLoadingGetValueViewModelDataLoadingAndroidxLifecycleLiveDataJavaLangBooleanJavaLangBooleanFalse);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDataLoadingGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dataLoading.getValue()) ? View.VISIBLE : View.GONE
                viewModelDataLoadingViewVisibleViewGone = ((viewModelDataLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses GONE rather than INVISIBLE, so the hidden bar takes no space. Example: getValue
            // returns null, safeUnbox gives false and the bar is GONE; a value of true makes it
            // VISIBLE.
            this.loadingBar.setVisibility(viewModelDataLoadingViewVisibleViewGone);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dataLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
